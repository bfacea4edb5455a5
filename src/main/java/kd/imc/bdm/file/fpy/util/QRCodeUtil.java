/*
 * Builds the comma-separated invoice text that a tax QR code carries and appends a checksum from
 * CRCUtil as the last field. It then renders that text as a 148x148 PNG with a bold character
 * drawn on a white box at the centre. The JSON, bean and plain-string entry points all lead to
 * createString or createStringByStr and then to encoderQRCodeByte(String); the Image variants wrap
 * those bytes for PDF output. Failures are rethrown as KDBizException with a user error code and a
 * localized message; the original cause is not attached.
 */
package kd.imc.bdm.file.fpy.util;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lowagie.text.Image;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Hashtable;

import javax.imageio.ImageIO;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.imc.bdm.file.fpy.constants.SystemConfig;
import kd.imc.bdm.file.fpy.enums.InvoiceTypeEnum;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;
import kd.imc.bdm.file.util.DateUtils;
import kd.imc.bdm.file.util.ErrorType;

import org.apache.commons.lang3.StringUtils;

public class QRCodeUtil {
	
	/**
	 * 编码
	 */
	private static final String character_set = "UTF-8";
	
	/**
	 * 设置误差校正度为M，比较平衡
	 */
	private static final ErrorCorrectionLevel error_correction = ErrorCorrectionLevel.M;
	
	/**
	 * 设置留白边距，可修改变量
	 */
	private static final int margin = 0;
	
	/**
	 * 设置二维码矩阵大小，可修改变量
	 */
	private static final String qr_version = "5";
	
	/**
	 * 设置二维码图片格式，可修改变量
	 */
	private static final String image_type = "png";
	
	/**
	 * 设置嵌入文字颜色，可修改变量
	 */
	private static final Color font_color = new Color(250, 239, 173);
	
	/**
	 * 设置嵌入文字字体，可修改变量
	 */
	private static final String font_name = "宋体";
	
	/**
	 * 设置字体字号，可修改变量
	 */
	private static final int font_size = 22;
	
	/**
	 * 设置嵌入文字内容，可修改变量
	 */
	private static final String middle_text = "税";
	
    /**
     * 生成二维码(QRCode)图片
     * @param content 存储内容
     */
    public static byte[] encoderQRCodeByte(String content){
		// Encoding, drawing and PNG writing share one try, so any failure, such as content too
		// long for the fixed version at level M, surfaces as the same "parameter error".
		try {
			//设置二维码矩阵大小
			int width = 148;
			int height = 148;
			
			//配置二维码参数:
			// 1）设置编码
			// 2）设置误差校正度为M，比较平衡
			// 3）设置留白边距
			// 4）设置二维码矩阵大小
			Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
			hints.put(EncodeHintType.CHARACTER_SET, character_set);
			hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);
			hints.put(EncodeHintType.MARGIN, margin);
			// Version 5 is 37 modules wide. With zero margin, 148 / 37 = 4, so each module is
			// exactly 4x4 pixels and there is no padding.
			hints.put(EncodeHintType.QR_VERSION, qr_version);
	    	
			//生成二维码矩阵位图
			BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
			// The image is copied into an RGB image in addText so that the coloured character is
			// drawn in colour over the black-and-white matrix.
			BufferedImage originalImage = MatrixToImageWriter.toBufferedImage(bitMatrix);
			
			//对二维码中间嵌入文字
			BufferedImage image = addText(originalImage);
			
			//生成二维码图片并输出为字节数组
			try (ByteArrayOutputStream out = new ByteArrayOutputStream()) {
				ImageIO.write(image, image_type, out);
				return out.toByteArray();
			} 
			
		} catch (Exception e) {
			throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0400.errcode,
					ResManager.loadKDString("生成二维码失败，参数错误！", "QRCodeUtil_1",
							"imc-bdm-file",
							new Object[0])));
		}
    }

    /**
     * 在二维码中间添加文字
     */
    private static BufferedImage addText(BufferedImage originalImage) {
    	//复制原始二维码图片
        BufferedImage image = new BufferedImage(originalImage.getWidth(), originalImage.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics2D = image.createGraphics();
        // Draws the original QR pixels into the new image before the overlay.
        graphics2D.drawImage(originalImage, 0, 0, null);
        
        //设置文字属性
		Font font = new Font(font_name, Font.BOLD, font_size);
		graphics2D.setFont(font);
        FontMetrics fontMetrics = graphics2D.getFontMetrics(font);
        int textWidth = fontMetrics.stringWidth(middle_text);
        // getHeight covers ascent, descent and leading, so the box below is sized to a full text
        // line.
        int textHeight = fontMetrics.getHeight();
        
        //计算文字在图片中的中心位置
        int x = (image.getWidth() - textWidth) / 2;
        // y is the text baseline. For example, a width of 22 and a height of 30 give x = (148 -
        // 22) / 2 = 63 and y = (148 - 30) / 2 + 30 = 89.
        int y = (image.getHeight() - textHeight) / 2 + textHeight;
        
        //计算背景框的边缘宽度
        int bgSize = 5;
        
        //填充白色矩形到文字后面，可修改变量
        graphics2D.setColor(Color.WHITE);
        // The box extends bgSize past the text to the left, right and bottom, but not above it.
        // With the numbers above it runs from (58, 59) with size 32x40. The modules it covers must
        // be recovered by level M error correction.
        graphics2D.fillRect(x - bgSize, y - textHeight, textWidth + 2*bgSize, textHeight + 2 * bgSize);
        
        //画笔颜色
        graphics2D.setColor(font_color);
        
        //绘制文字
        graphics2D.drawString(middle_text, x, y);
        
        //结束画笔
        graphics2D.dispose();
		// The graphics context is released before the image is returned.
		return image;
	}

    /**
     * Reads every field from the JSON, including invoiceCode and the check code "JYM", unlike the
     * JSON byte path below, which leaves both blank. An unknown or missing invoiceType falls back
     * to the ordinary-invoice tax code.
     */
    public static String createString(JSONObject dataJson) throws UnsupportedEncodingException {
        StringBuilder content = new StringBuilder();
        String versionNo = SystemConfig.QRCODE_VERSION; //版本号
        String invoiceTypeStr = InvoiceTypeEnum.ORDINARY_INVOICE.getTaxValue();
        InvoiceTypeEnum invoiceType = InvoiceTypeEnum.getInvoiceTypeByValue(dataJson.getString("invoiceType"));
        if(invoiceType != null){
            invoiceTypeStr = invoiceType.getTaxValue();
        }
        String invoiceCode = dataJson.getString("invoiceCode");
        if(StringUtils.isEmpty(invoiceCode)){
            invoiceCode = "";
        }
        String invoiceNo = dataJson.getString("invoiceNo");
        String totalMoney = dataJson.getString("totalAmount");
        String invoiceDate = DateUtils.format(dataJson.getDate("issueTime"),DateUtils.PURE_DATE_PATTERN);
        String invoiceCheckCode = dataJson.getString("JYM");
        if(StringUtils.isEmpty(invoiceCheckCode)){
            invoiceCheckCode = "";
        }
        if(StringUtils.isNotEmpty(invoiceDate)){
            // Keeps the first eight characters of the formatted date. A shorter string throws
            // here; the exception is not caught in this method.
            invoiceDate = invoiceDate.substring(0, 8);
        }
        //01，01,发票代码，发票号码,（不含税）金额,日期（yyyyMMdd）,发票校验码后六位,’,
        content.append(versionNo).append(',');
        content.append(invoiceTypeStr).append(',');
        content.append(invoiceCode).append(',');
        content.append(invoiceNo).append(',');
        content.append(totalMoney).append(',');
        content.append(invoiceDate).append(',');
        content.append(invoiceCheckCode);
        content.append(',');
        // The checksum covers everything up to and including the trailing comma and is appended
        // right after it, so it becomes the last field.
        String crcCode = CRCUtil.getCrc(content.toString());
        content.append(crcCode);
        return content.toString();
    }

    public static String createStringByBean(FullDigitalEInvoice fullDigitalEInvoice) throws UnsupportedEncodingException {
        // toPlainString avoids exponent form; for example, 1E+3 becomes "1000".
        String totalMoney = fullDigitalEInvoice.getTotalAmount() != null ? fullDigitalEInvoice.getTotalAmount().toPlainString() : "";
        String invoiceDate = DateUtils.format(fullDigitalEInvoice.getIssueTime(),DateUtils.PURE_DATE_PATTERN);
        return createStringByStr(fullDigitalEInvoice.getInvoiceType(),fullDigitalEInvoice.getInvoiceNo(),totalMoney,invoiceDate);
    }

    /**
     * Invoice code and check code are always empty here, so the result has the form
     * version,type,,number,amount,date,,checksum.
     */
    public static String createStringByStr(String invoiceType, String invoiceNo, String totalMoney, String invoiceDate)  {
         try {
            StringBuilder content = new StringBuilder();
            String versionNo = SystemConfig.QRCODE_VERSION; //版本号
            String invoiceTypeStr = InvoiceTypeEnum.ORDINARY_INVOICE.getTaxValue();
            InvoiceTypeEnum invoiceTypeEnum = InvoiceTypeEnum.getInvoiceTypeByValue(invoiceType);
            if(invoiceTypeEnum != null){
                invoiceTypeStr = invoiceTypeEnum.getTaxValue();
            }
            String invoiceCode = "";
            invoiceNo = StringUtils.defaultIfEmpty(invoiceNo, "");
            String invoiceCheckCode = "";
            //01,01,发票代码，发票号码,（不含税）金额,日期（yyyyMMdd）,发票校验码后六位,’,
            content.append(versionNo).append(",");
            content.append(invoiceTypeStr).append(",");
            content.append(invoiceCode).append(",");
            content.append(invoiceNo).append(",");
            // Removes the yuan sign, "CNY" and spaces, so "CNY 100.00" becomes "100.00".
            if (totalMoney != null) {
                totalMoney = totalMoney.replace("\u00a5", "");
                totalMoney = totalMoney.replace("CNY", "");
                totalMoney = totalMoney.replace(" ", "");
            }
            content.append(totalMoney).append(",");
            content.append(invoiceDate).append(",");
            content.append(invoiceCheckCode);
            content.append(",");
            String crcCode = CRCUtil.getCrc(content.toString());
            content.append(crcCode);
            return content.toString();
         } catch (UnsupportedEncodingException e){
             throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0400.errcode,
                     ResManager.loadKDString("生成二维码失败，参数编码不支持！", "QRCodeUtil_0",
                             "imc-bdm-file",
                             new Object[0])));
         } catch (Exception e) {
             throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0400.errcode,
                     ResManager.loadKDString("生成二维码失败，参数错误！", "QRCodeUtil_1",
                             "imc-bdm-file",
                             new Object[0])));
         }
    }

    /**
     * Takes the full-field createString path, so the code and check code from the JSON end up in
     * the QR content.
     */
    public static Image encoderQRCodeImage(JSONObject dataJson) {
        try {
           String ewmStr = createString(dataJson);
           return QRCodeUtil.encoderQRCodeImageByString(ewmStr);
        } catch (UnsupportedEncodingException e) {
            throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0400.errcode,
                    ResManager.loadKDString("生成二维码失败，参数编码不支持！", "QRCodeUtil_0",
                            "imc-bdm-file",
                            new Object[0])));
        } catch (Exception e) {
            throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0400.errcode,
                    ResManager.loadKDString("生成二维码失败，参数错误！", "QRCodeUtil_1",
                            "imc-bdm-file",
                            new Object[0])));
        }
    }

    /**
     * Converts the PNG bytes into a PDF Image. Any failure, including a KDBizException from
     * encoding, is rethrown with the generic message.
     */
    public static Image encoderQRCodeImageByString(String ewmStr){
        try {
            byte[] ewmBytes = QRCodeUtil.encoderQRCodeByte(ewmStr);
            return Image.getInstance(ewmBytes);
        } catch (Exception e) {
            throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0400.errcode,
                    ResManager.loadKDString("生成二维码失败，参数错误！", "QRCodeUtil_1",
                            "imc-bdm-file",
                            new Object[0])));
        }
    }

    public static byte[] encoderQRCodeByte(FullDigitalEInvoice fullDigitalEInvoice) {
        try {
            String ewmStr = createStringByBean(fullDigitalEInvoice);
            // Uses the String overload, which renders the QR image from the built text.
            return encoderQRCodeByte(ewmStr);
        } catch (UnsupportedEncodingException e) {
            throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0400.errcode,
                    ResManager.loadKDString("生成二维码失败，参数编码不支持！", "QRCodeUtil_0",
                            "imc-bdm-file",
                            new Object[0])));
        } catch (Exception e) {
            throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0400.errcode,
                    ResManager.loadKDString("生成二维码失败，参数错误！", "QRCodeUtil_1",
                            "imc-bdm-file",
                            new Object[0])));
        }
    }

    /**
     * Passes through createStringByStr, so the invoice code and check code are blank even when the
     * JSON contains them. Errors are already wrapped inside the two methods this one calls.
     */
    public static byte[] encoderQRCodeByte(JSONObject dataJson) {
        //01,01,发票代码，发票号码,（不含税）金额,日期（yyyyMMdd）,发票校验码后六位,’,
        BigDecimal totalAmount = dataJson.getBigDecimal("totalAmount");
        String totalMoney = totalAmount != null ? totalAmount.toPlainString() : "";
        String invoiceDate = DateUtils.format(dataJson.getDate("issueTime"),DateUtils.PURE_DATE_PATTERN);
        String ewmStr = createStringByStr(dataJson.getString("invoiceType"), dataJson.getString("invoiceNo"), totalMoney,invoiceDate);
        return encoderQRCodeByte(ewmStr);
    }
}
