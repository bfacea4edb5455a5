/*
 * Builds invoice PDFs from a FullDigitalEInvoice model by placing text, lines, a QR image and
 * optional watermarks at coordinates taken from a JSON layout template. createPdf is the entry
 * point. Car and used-car invoices go to createCarPdf, which stamps one page of a fixed PDF
 * template. Every other kind is split by getContentPosition and setSpecialDataList into per-page
 * position lists held in an FDEIPositionContent; createPdfByPosition then draws each page on a
 * blank page whose height grows with its row count and merges the pages with PdfCopy. Each
 * position is drawn by setData, which sends text to the write-data service and paths to the
 * write-path service, shifted by x/y offsets.
 */
package kd.imc.bdm.file.fpy.service.pdf.fdei;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfGState;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfString;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.imc.bdm.common.util.BigDecimalUtil;
import kd.imc.bdm.file.fpy.constants.FullDigitalEInvoiceConstant;
import kd.imc.bdm.file.fpy.enums.DifferenceTaxTypeEnum;
import kd.imc.bdm.file.fpy.enums.InvoiceTypeEnum;
import kd.imc.bdm.file.fpy.enums.SpecialTypeEnum;
import kd.imc.bdm.file.fpy.enums.ZeroTaxRateFlagEnum;
import kd.imc.bdm.file.fpy.model.CtmBean;
import kd.imc.bdm.file.fpy.model.RgbBean;
import kd.imc.bdm.file.fpy.model.pdf.PDFTemplatePosition;
import kd.imc.bdm.file.fpy.model.pdf.fedi.CargoTransportItem;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FDEIPositionContent;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;
import kd.imc.bdm.file.fpy.model.pdf.fedi.PassengerTransportItem;
import kd.imc.bdm.file.fpy.model.pdf.fedi.RightLinePosition;
import kd.imc.bdm.file.fpy.util.EInvoicePdfUtils;
import kd.imc.bdm.file.fpy.util.MoneyUtil;
import kd.imc.bdm.file.fpy.util.PDFTemplateUtils;
import kd.imc.bdm.file.fpy.util.PDFXmlUtils;
import kd.imc.bdm.file.fpy.util.QRCodeUtil;
import kd.imc.bdm.file.util.DateUtils;
import kd.imc.bdm.file.util.ErrorType;
import kd.imc.bdm.file.util.Handle;
import kd.imc.bdm.file.util.JsonUtils;
import kd.imc.bdm.file.util.LoadFontUtils;
import kd.imc.bdm.file.util.pdf.PdfUtils;
import kd.imc.bdm.file.util.pdf.RgbUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * 数电发票pdf生成
 */
public class FullDigitalEInvoicePdfService {

	/**
	 * Shared by all instances; records elapsed build time, a dump of the invoice data and stream
	 * failures.
	 */
	private static Log log = LogFactory.getLog(FullDigitalEInvoicePdfService.class);

	/**
	 * Writes text positions and draws the item table grid for each page; one instance is reused
	 * for every page of a build.
	 */
	private FullDigitalEInvoicePdfWriteDataService writeDataService = new FullDigitalEInvoicePdfWriteDataService();

	/**
	 * Draws positions that carry no text location, such as the right-hand vertical line segments.
	 */
	private FullDigitalEInvoicePdfWritePathService writePathService = new FullDigitalEInvoicePdfWritePathService();

	static {
		// Runs once when the class is loaded, so it completes before any instance builds a PDF.
		LoadFontUtils.init();
	}

	/**
	 * 全电PDF生成主入口
	 *
	 * @param fullDigitalEInvoice 发票信息
	 * @return pdf文件流
	 */
	public byte[] createPdf(FullDigitalEInvoice fullDigitalEInvoice) {
		// Start time for the elapsed-milliseconds log written just before returning.
		Date startDate = new Date();
		// Unrecognised type values map to null and are rejected with a user error before any
		// template is read.
		InvoiceTypeEnum invoiceType = InvoiceTypeEnum.getInvoiceTypeByValue(fullDigitalEInvoice.getInvoiceType());
		if (invoiceType == null) {
			throw new KDBizException(
					new ErrorCode(ErrorType.USER_ERROR_A0420.errcode,
							ResManager.loadKDString("当前发票种类不支持生成PDF!",
									"FullDigitalEInvoicePdfService_0", "imc-bdm-file",
									new Object[0])),
					new Object[0]);
		}

		// 二手车发票和机动车发票 单独生成PDF
		if (InvoiceTypeEnum.CAR_VEHICLE_INVOICE == invoiceType || InvoiceTypeEnum.USED_CAR_INVOICE == invoiceType) {
			// Both car kinds skip the paged layout below and return a single stamped template
			// page.
			return createCarPdf(fullDigitalEInvoice);
		}

		// 农产品收购发票使用购方税号获取监制章
		String taxNo = fullDigitalEInvoice.getSalerTaxNo();
		// The seal lookup normally uses the seller tax number; the two agricultural-purchase
		// special types switch it to the buyer's.
		String specialTypeStr = fullDigitalEInvoice.getSpecialType();
		SpecialTypeEnum specialType = SpecialTypeEnum.getSpecialTypeByValue(specialTypeStr);
		if (SpecialTypeEnum.PURCHASE_OF_AGRICULTURAL_PRODUCTS == specialType
				|| SpecialTypeEnum.PURCHASE_OF_AGRICULTURAL_PRODUCTS_02 == specialType) {
			taxNo = fullDigitalEInvoice.getBuyerTaxNo();
		}

		// The template is read again on every call; this flow uses its JJZ, TITLE, drawer, DWF,
		// pageNo, RIGHT_LINE and CONTENT nodes.
		JSONObject templateJson = getTemplateJson();

		// 设置页面监制章
		JSONObject jjzJson = templateJson.getJSONObject("JJZ");
		// true merges the COMMON seal entries with the area-specific ones, unlike the car flow
		// which draws only the area entries.
		List<PDFTemplatePosition> jjzPositionList = getJJZPositionList(jjzJson, taxNo, fullDigitalEInvoice.getTaxBureauCode(), true);

		// 设置发票种类标题
		JSONObject titleJson = templateJson.getJSONObject("TITLE");
		// The title node is looked up by the enum constant's name, so TITLE keys must match
		// InvoiceTypeEnum constant names.
		List<PDFTemplatePosition> titlePositionList = getTitlePositionList(titleJson, invoiceType.name());

		// 设置开票人信息
		PDFTemplatePosition drawerPosition = JSONObject.toJavaObject(templateJson.getJSONObject("drawer"),
				PDFTemplatePosition.class);
		// 设置收款人/复核人信息
		PDFTemplatePosition dwfPosition = JSONObject.toJavaObject(templateJson.getJSONObject("DWF"),
				PDFTemplatePosition.class);
		// 设置页码信息
		PDFTemplatePosition pageNoPosition = JSONObject.toJavaObject(templateJson.getJSONObject("pageNo"),
				PDFTemplatePosition.class);
		// 设置右侧竖线
		RightLinePosition rightLinePosition = getRightLinePosition(templateJson);

		// 设置特殊类型业务
		JSONObject contentJson = getContentJsonBySpecialType(templateJson, specialType);
		// 特殊业务内容
		List<List<PDFTemplatePosition>> specialDataList = new ArrayList<>(8);
		// setSpecialDataList fills both lists in step, one position list and one row count per
		// transport page; they stay empty for other special types. It must run before
		// getContentPosition, which reads the size of specialLineNumList to decide whether an item
		// page can be the last one.
		List<Integer> specialLineNumList = new ArrayList<>(8);
		setSpecialDataList(specialDataList, specialLineNumList, fullDigitalEInvoice, contentJson, specialType);

		//获取动态内容的板式
		FDEIPositionContent contentPosition = getContentPosition(fullDigitalEInvoice, contentJson, specialType, specialLineNumList);
		// Fixed page elements are attached here because getContentPosition fills only the
		// data-driven parts of the content object.
		contentPosition.setJjzPositionList(jjzPositionList);
		contentPosition.setTitlePositionList(titlePositionList);
		// The drawer list already holds the drawer name filled in getContentPosition; this adds
		// the template's separate drawer node, drawn on every page.
		contentPosition.getDrawerPositionList().add(drawerPosition);
		// DWF is appended to the last-page list after the totals and the first remark page, so it
		// is only drawn on the page flagged as last.
		contentPosition.getLastPositionList().add(dwfPosition);
		contentPosition.setPageNoPosition(pageNoPosition);
		contentPosition.setRightLinePosition(rightLinePosition);
		contentPosition.setSpecialType(specialType);
		contentPosition.setSpecialPositionList(specialDataList);
		contentPosition.setTest(fullDigitalEInvoice.isTest());

		// Any stream failure inside throws, so this null check is the last guard before returning.
		byte[] pdfBytes = createPdfByPosition(contentPosition, specialLineNumList);
		if (pdfBytes == null) {
			throw new KDBizException(
					new ErrorCode(ErrorType.USER_ERROR_A0421.errcode,
							ResManager.loadKDString("创建PDF失败，请求参数不正确。",
									"FullDigitalEInvoicePdfService_1", "imc-bdm-file",
									new Object[0])),
					new Object[0]);
		}

		Date endTime = new Date();
		// Logs elapsed milliseconds for the whole build.
		log.info("PDF生成耗时{}", endTime.getTime() - startDate.getTime());
		return pdfBytes;
	}

	/**
	 * 文件转字符串后转map
	 *
	 * @return map
	 */
	private JSONObject getTemplateJson() {
		// When the parsed layout is wrapped in a TEMPLATE node it is unwrapped, so lookups below
		// work with either form.
		JSONObject templateJson = PDFXmlUtils.getPDFTemplateInfoFromXMLFile(FullDigitalEInvoiceConstant.TEMP_TEMPLATE_JSON_PATH);
		if (templateJson.containsKey("TEMPLATE")) {
			templateJson = templateJson.getJSONObject("TEMPLATE");
		}
		return templateJson;
	}

	/**
	 * Loads fonts on each call; the array order (song, courier, kai) matters because fonts[2] is
	 * used for watermarks and EInvoicePdfUtils.getFont picks from this array. Any load failure is
	 * reported as a missing-font system error.
	 */
	private BaseFont[] getFontArr() {
		BaseFont[] fonts;
		try {
			BaseFont courierFont = BaseFont.createFont(FullDigitalEInvoiceConstant.FONT_RES_COUR, BaseFont.IDENTITY_H, false);
			BaseFont kaiFont = BaseFont.createFont(FullDigitalEInvoiceConstant.FONT_RES_KAI, BaseFont.IDENTITY_H, false);
			BaseFont songFont = BaseFont.createFont(FullDigitalEInvoiceConstant.FONT_RES_SONG, BaseFont.IDENTITY_H, false);
			fonts = new BaseFont[]{songFont, courierFont, kaiFont};
		} catch (Exception e) {
			log.error("字体文件不存在", e);
			throw new KDBizException(
					new ErrorCode(ErrorType.SYSTEM_ERROR_B0321.errcode,
							ResManager.loadKDString("字体文件不存在",
									"FullDigitalEInvoicePdfService_2", "imc-bdm-file",
									new Object[0])),
					new Object[0]);
		}
		return fonts;
	}

	/**
	 * 生成二手车/机动车pdf
	 *
	 * @param fullDigitalEInvoice 发票数据
	 * @return pdf文件
	 */
	private byte[] createCarPdf(FullDigitalEInvoice fullDigitalEInvoice) {
		// Start time for the elapsed log; this flow works on a flat JSON copy of the invoice
		// rather than on per-page lists.
		Date startDate = new Date();
		// 发票数据转map
		JSONObject dataJson = PdfUtils.getCarDataJson(fullDigitalEInvoice);
		// 获取固定字段模板信息
		JSONObject templateJson = getTemplateJson();
		// 获取发票种类信息
		String invoiceType = dataJson.getString("invoiceType");
		// Yields the CONTENT fields merged with the fields specific to the used-car or
		// motor-vehicle type.
		JSONObject templateContentJson = getTemplateContentJson(templateJson, invoiceType);
		// 设置其他特殊数据
		setSpecialData(dataJson);
		// 设置固定字段字符串模板信息
		List<PDFTemplatePosition> basicPositionList = this.getBasicContentWithLineBreakPositionList(dataJson, templateContentJson);
		// A null list is treated as an unsupported invoice type.
		if (basicPositionList == null) {
			throw new KDBizException(
					new ErrorCode(ErrorType.USER_ERROR_A0420.errcode,
							ResManager.loadKDString("当前发票种类不支持生成PDF!",
									"FullDigitalEInvoicePdfService_0", "imc-bdm-file",
									new Object[0])),
					new Object[0]);
		}
		// 校验是否测试发票
		if (dataJson.getBooleanValue("test")) {
			// A null message keeps the template's own text for the flag, and row 0 leaves its
			// location unchanged.
			PDFTemplatePosition currentPosition = this.getContentPositionByXmlAndStr(null,
					"testFlag", templateContentJson, 0);
			basicPositionList.add(currentPosition);
		}
		// 校验是否红冲发票
		if (dataJson.getBooleanValue("reverseIssuance")) {
			PDFTemplatePosition currentPosition = this.getContentPositionByXmlAndStr(null,
					"reverseIssuanceFlag", templateContentJson, 0);
			basicPositionList.add(currentPosition);
		}
		// 设置页面监制章
		String salerTaxNo = dataJson.getString("salerTaxNo");
		String taxBureauCode = dataJson.getString("taxBureauCode");
		JSONObject jjzJson = templateJson.getJSONObject("JJZ");
		// false means only the area-specific seal entries are drawn here, with no COMMON entries.
		List<PDFTemplatePosition> jjzPositionList = getJJZPositionList(jjzJson, salerTaxNo, taxBureauCode, false);

		// 获取二维码信息
		String invoiceDateStr = DateUtils.format(dataJson.getDate("issueTime"), DateUtils.PURE_DATE_PATTERN);
		String invoiceNo = dataJson.getString("invoiceNo");
		String totalAmount = dataJson.getString("totalAmount");
		// The QR payload is built from type, number, total amount and issue date string, then
		// rendered to an image placed later.
		String ewmStr = QRCodeUtil.createStringByStr(invoiceType, invoiceNo, totalAmount, invoiceDateStr);
		Image image = QRCodeUtil.encoderQRCodeImageByString(ewmStr);
		// 获取字体模板信息
		BaseFont[] fonts = getFontArr();
		// 根据模板处理pdf
		String templatePath = FullDigitalEInvoiceConstant.PDF_TEMPLATE_PDF_USER_CAR_PATH;
		// The used-car template is the default; only the motor-vehicle type switches to its own
		// template file.
		if (InvoiceTypeEnum.CAR_VEHICLE_INVOICE.getValue().equals(invoiceType)) {
			templatePath = FullDigitalEInvoiceConstant.PDF_TEMPLATE_PDF_CAR_VEHICLE_PATH;
		}
		byte[] tempBytes = PDFTemplateUtils.getPDFTemplateInfoBytes(templatePath);
		byte[] fileBytes = null;
		PdfReader reader = null;
		PdfStamper stamp = null;
		try (ByteArrayOutputStream bao = new ByteArrayOutputStream()) {
			reader = new PdfReader(tempBytes);
			stamp = new PdfStamper(reader, bao);
			// Content is drawn over the template's existing page 1, so the template's printed form
			// stays underneath the data.
			PdfContentByte under = stamp.getOverContent(1);

			// 设置模板主要内容
			setData(under, fonts, basicPositionList, 0, 0);
			// 设置监制章
			if (jjzPositionList != null && !jjzPositionList.isEmpty()) {
				// The seal offset comes from jjzIndex textLocation as "x,y"; when that value is
				// empty the seal is not drawn at all.
				JSONObject jjzIndexJson = templateContentJson.getJSONObject("jjzIndex");
				String jjzIndex = jjzIndexJson.getString("textLocation");
				if (StringUtils.isNotEmpty(jjzIndex)) {
					// 监制章按模板位置偏移
					String[] jjzIndexArr = jjzIndex.split(",");
					setData(under, fonts, jjzPositionList, Float.parseFloat(jjzIndexArr[0]), Float.parseFloat(jjzIndexArr[1]));
				}
			}
			// 设置测试发票水印
			if (dataJson.getBooleanValue("test")) {
				// The watermark grid is sized from the template page size passed through
				// PdfUtils.getPxByMm, using the kai font.
				Rectangle rectangle = reader.getPageSize(1);
				setWaterMark(under, PdfUtils.getPxByMm(rectangle.getWidth()), PdfUtils.getPxByMm(rectangle.getHeight()),
					fonts[2]);
			}
			// 设置二维码
			JSONObject qrCode = templateContentJson.getJSONObject("qrCode");
			// The qrCode location reads as "x,y" or "x,y,scale"; without a third value the image
			// is scaled to 37 percent, so "10,20,40" draws it at 40 percent at (10,20).
			String[] qrCodeLocationArr = qrCode.getString("textLocation").split(",");
			String qrCodeX = qrCodeLocationArr[0];
			String qrCodeY = qrCodeLocationArr[1];
			// 获取二维码缩放比例
			float qrcodeScale = 37f;
			if (qrCodeLocationArr.length == 3) {
				qrcodeScale = Float.parseFloat(qrCodeLocationArr[2]);
			}
			image.scalePercent(qrcodeScale);
			image.setAbsolutePosition(Float.parseFloat(qrCodeX), Float.parseFloat(qrCodeY));
			under.addImage(image);

			// 固化表单
			stamp.setFormFlattening(true);
			// Closing inside the try writes the full document to the buffer before its bytes are
			// taken; the finally block closes again and ignores errors.
			stamp.close();
			fileBytes = bao.toByteArray();
		} catch (IOException | DocumentException e) {
			log.error("生成PDF出错，无法正常读取/关闭文件流", e);
			throw new KDBizException(
					new ErrorCode(ErrorType.USER_ERROR_A0421.errcode,
							ResManager.loadKDString("创建PDF失败，请求参数不正确。",
									"FullDigitalEInvoicePdfService_1", "imc-bdm-file",
									new Object[0])),
					new Object[0]);
		} finally {
			// Closes on the failure path too; exceptions from a second close are swallowed so the
			// original error propagates.
			if (stamp != null) {
				try {
					stamp.close();
				} catch (DocumentException | IOException ignored) {
				}
			}
			if (reader != null) {
				reader.close();
			}
		}
		Date endTime = new Date();
		log.info("PDF生成耗时{}", endTime.getTime() - startDate.getTime());
		return fileBytes;

	}

	/**
	 * 赋值其他特殊添加字段
	 *
	 * @param dataJson 业务数据json
	 */
	private void setSpecialData(JSONObject dataJson) {
		// 税务机关名称及代码
		String taxAuthorityName = dataJson.getString("taxAuthorityName");
		String taxAuthorityCode = dataJson.getString("taxAuthorityCode");
		// Null parts become empty strings, so a missing code yields just the name and both missing
		// yield an empty string.
		String taxAuthorityNameAndCode = Handle.nullToEmpty(taxAuthorityName)
				+ Handle.nullToEmpty(taxAuthorityCode);
		dataJson.put("taxAuthorityNameAndCode", taxAuthorityNameAndCode);

		// 价税合计大写
		BigDecimal totalAmount = dataJson.getBigDecimal("totalAmount");
		// The total is scaled first and then rendered in capital form under totalAmountDX, the key
		// the template uses for it.
		dataJson.put("totalAmountDX", MoneyUtil.moneyCapital(EInvoicePdfUtils.getPriceWithScale(totalAmount)));

		// 拍卖单位银行账户
		String auctionBankName = dataJson.getString("auctionBankName");
		String auctionBankAccNum = dataJson.getString("auctionBankAccNum");
		// The combined account is only written when at least one part is present; an absent key is
		// skipped by getBasicContentWithLineBreakPositionList because it drops empty values.
		if (StringUtils.isNotEmpty(auctionBankName) || StringUtils.isNotEmpty(auctionBankAccNum)) {
			String auctionBankAccount = Handle.nullToEmpty(auctionBankName)
					+ Handle.nullToEmpty(auctionBankAccNum);
			dataJson.put("auctionBankAccount", auctionBankAccount);
		}

		// 市场主体银行账户
		String marketBankName = dataJson.getString("marketBankName");
		String marketBankAccNum = dataJson.getString("marketBankAccNum");
		if (StringUtils.isNotEmpty(marketBankName) || StringUtils.isNotEmpty(marketBankAccNum)) {
			String marketBankAccount = Handle.nullToEmpty(marketBankName)
					+ Handle.nullToEmpty(marketBankAccNum);
			dataJson.put("marketBankAccount", marketBankAccount);
		}

		// 税率转换为百分比
		String taxRateStr = dataJson.getString("taxRate");
		if (StringUtils.isNotEmpty(taxRateStr)) {
			// A rate without % is treated as a fraction: "0.13" becomes 13.00, stripped to 13,
			// shown as "13%"; a value already containing % is kept as is.
			if (!taxRateStr.contains("%")) {
				dataJson.put("taxRate", new BigDecimal(taxRateStr).multiply(new BigDecimal("100"))
						.stripTrailingZeros().toPlainString() + "%");
			}
        }

		// 开票日期转换为中文
		Date issueTime = dataJson.getDate("issueTime");
		if (issueTime != null) {
			// The Date is replaced by a formatted string, so later reads of issueTime from this
			// JSON see text.
			dataJson.put("issueTime", DateUtils.format(issueTime, DateUtils.CHINESE_DATE_PATTERN));
        }

		// 移除不必要的信息
		String invoiceType = dataJson.getString("invoiceType");
		// Removing these keys keeps them off the page, since fields with no value in dataJson are
		// skipped when positions are built.
		if (InvoiceTypeEnum.CAR_VEHICLE_INVOICE.getValue().equals(invoiceType)) {
			dataJson.remove("remark");
		}
		if (InvoiceTypeEnum.USED_CAR_INVOICE.getValue().equals(invoiceType)) {
			dataJson.remove("invoiceAmount");
			dataJson.remove("totalTaxAmount");
		}

	}

	/**
	 * 发票模板信息
	 *
	 * @param templateJson 模板json
	 * @param invoiceType  发票种类
	 * @return content节点信息
	 */
	private JSONObject getTemplateContentJson(JSONObject templateJson, String invoiceType) {
		// Top-level merging into a new object leaves the template's CONTENT node itself unchanged.
		JSONObject contentJson = new JSONObject();
		contentJson.putAll(templateJson.getJSONObject("CONTENT"));
		String specialInvoiceType = null;
		if (InvoiceTypeEnum.USED_CAR_INVOICE.getValue().equals(invoiceType)) {
			specialInvoiceType = FullDigitalEInvoiceConstant.INVOICE_TYPE_USER_CAR;
		} else if (InvoiceTypeEnum.CAR_VEHICLE_INVOICE.getValue().equals(invoiceType)) {
			specialInvoiceType = FullDigitalEInvoiceConstant.INVOICE_TYPE_CAR_VEHICLE;
		}
		// 设置二手车/机动车独有字段
		if (specialInvoiceType != null && contentJson.getJSONObject(specialInvoiceType) != null) {
			// Keys from the type-specific sub-node override same-named common keys, letting each
			// car template reposition shared fields.
			contentJson.putAll(contentJson.getJSONObject(specialInvoiceType));
		}
		return contentJson;
	}

	/**
	 * 获取特殊业务json信息
	 *
	 * @param templateJson 模板json
	 * @param specialType  特殊业务枚举
	 * @return content节点信息
	 */
	private JSONObject getContentJsonBySpecialType(JSONObject templateJson, SpecialTypeEnum specialType) {
		JSONObject contentJson = new JSONObject();
		// Copies the common fields, then merges the sub-node named by the special type's
		// identification over them.
		contentJson.putAll(templateJson.getJSONObject("CONTENT"));
		// 特殊业务，增加其他字段
		contentJson.putAll(contentJson.getJSONObject(specialType.getIdentification()));

		return contentJson;

	}

	/**
	 * 生成PDF的主方法，拆分不同文件数据并生成数据
	 */
	private byte[] createPdfByPosition(FDEIPositionContent contentPosition, List<Integer> specialLineNumList) {
		// Fonts are loaded once per build and shared by every page rendered below.
		BaseFont[] fonts = getFontArr();

		List<List<PDFTemplatePosition>> detailPositionList = contentPosition.getDetailPositionList();
		List<List<PDFTemplatePosition>> remarkPositionList = contentPosition.getRemarkPositionList();
		List<Integer> currentPageSizeList = contentPosition.getCurrentPageSizeList();
		contentPosition.getSpecialType();

		List<byte[]> bytesList = new ArrayList<>(8);
		// Number of item pages, i.e. the number of page flushes counted in getContentPosition.
		int pageNum = contentPosition.getPageNumber();
		// 是否页面的最后一页
		boolean lastFlag = false;
		// 特殊业务页数
		int specialLineNum = specialLineNumList.size();
		if (specialLineNum != 0) {
			specialLineNum--;
		}

		// 总页数
		int totalPageNum = pageNum + specialLineNum;
		// multiPage is decided before remark overflow is counted, so one item page plus two remark
		// pages stays single-page in layout while the total shown becomes 2.
		boolean multiPage = false;
		if (totalPageNum > 1) {
			multiPage = true;
		}

		// 备注超出首页的部分为补充页面
		int remarkPageSize = remarkPositionList.size();
		if (remarkPageSize > 0) {
			remarkPageSize--;
		}
		// Remark page 0 is printed on the last item page; only later remark pages count toward the
		// total.
		totalPageNum += remarkPageSize;

		int pageNo = 0;
		// 明细数据处理
		for (int i = 0; i < pageNum; i++) {
			// 特殊业务高度
			float specialHeight = 0f;
			// 当前页面y差距
			float diffYMM = 0f;

			// 表格内容部分多余高度
			float tableContentHeight = 0f;

			List<PDFTemplatePosition> detailDataList = detailPositionList.get(i);
			int currentPageSize = currentPageSizeList.get(i);
			// An item page is last only when it is the final item page and no extra transport
			// pages follow.
			if (i == (pageNum - 1) && (specialLineNumList.size() < 2)) {
				lastFlag = true;
			}

			// 特殊业务版面
			if (i == 0 && !specialLineNumList.isEmpty()) {
				// 特殊业务高度，每行4.5mm
				specialHeight = specialLineNumList.get(0) * FullDigitalEInvoiceConstant.LINE_SPACING;
			}

			// Rows beyond the default count enlarge the page: with three extra rows the page grows
			// by 3 times LINE_SPACING mm.
			if (currentPageSize > FullDigitalEInvoiceConstant.DEFAULT_LINE_NUM_INT) {
				tableContentHeight = (currentPageSize - FullDigitalEInvoiceConstant.DEFAULT_LINE_NUM_INT) * FullDigitalEInvoiceConstant.LINE_SPACING;
				diffYMM = tableContentHeight;
			}
			// 多页增加差异信息
			if (multiPage) {
				// On multi-page output the last page keeps its footer and gains 5 mm, while other
				// pages drop 23 mm of footer space.
				if (lastFlag) {
					diffYMM += 5;
				} else {
					diffYMM -= 23;
				}
			}

			// 增加特殊业务高度
			if (specialHeight > 0) {
				// 额外增加5mm间隔
				diffYMM = diffYMM + specialHeight + 5f;
			}

			// Passing specialHeight of zero or more marks a regular item page; -1 is the sentinel
			// that marks transport and remark continuation pages.
			setEveryPageDataToPdf(bytesList, contentPosition, detailDataList, fonts, multiPage, lastFlag, totalPageNum, pageNo, diffYMM, tableContentHeight, specialHeight, false);

			pageNo++;
		}

		// 特殊业务后续页处理
		for (int i = 1; i < specialLineNumList.size(); i++) {
			// The final transport page becomes the last page and carries the footer.
			if (i == specialLineNumList.size() - 1) {
				lastFlag = true;
			}
			int currentPageSize = specialLineNumList.get(i);
			// 特殊业务高度
			float tableContentHeight = currentPageSize * FullDigitalEInvoiceConstant.LINE_SPACING;
			// Transport row counts are padded to at least the default in setSpecialDataList, so
			// this offset never starts negative.
			float diffYMM = (currentPageSize - FullDigitalEInvoiceConstant.DEFAULT_LINE_NUM_INT) * FullDigitalEInvoiceConstant.LINE_SPACING;
			// Pages that are not last lose 28 mm of footer area, more than the 23 mm used for item
			// pages.
			if (multiPage && !lastFlag) {
				// 非最后一页，扣减底部高度
				diffYMM -= 28;
			}
			// Index i here matches index i of specialLineNumList, since both lists were filled in
			// step.
			List<PDFTemplatePosition> detailDataList = contentPosition.getSpecialPositionList().get(i);
			setEveryPageDataToPdf(bytesList, contentPosition, detailDataList, fonts, multiPage, lastFlag, totalPageNum, pageNo, diffYMM, tableContentHeight, -1, false);
			pageNo++;
		}

		// 备注补充页处理
		if (remarkPositionList.size() > 1) {
			// Remark pages start at index 1; page 0 is already in the last-page list drawn on the
			// final item page.
			for (int i = 1; i < remarkPositionList.size(); i++) {
				List<PDFTemplatePosition> remarkPositions = remarkPositionList.get(i);
				int currentPageSize = remarkPositions.size();
				float diffYMM = 0;
				// Only lines beyond the default remark count enlarge the page, using the wider
				// line spacing for these pages.
				if (currentPageSize > FullDigitalEInvoiceConstant.DEFAULT_REMARK_LINE_NUM_INT) {
					diffYMM = (currentPageSize - FullDigitalEInvoiceConstant.DEFAULT_REMARK_LINE_NUM_INT) * FullDigitalEInvoiceConstant.MORE_REMARK_LINE_SPACING_FLOAT;
				}
				float tableContentHeight = diffYMM;
				// 减少5mm的高度差异
				diffYMM -= 5;
				// multiPage and lastFlag are false here, so remark pages get no subtotals and no
				// footer, and moreRemark changes the table drawing.
				setEveryPageDataToPdf(bytesList, contentPosition, remarkPositions, fonts, false, false, totalPageNum, pageNo, diffYMM, tableContentHeight, -1, true);
				pageNo++;
			}
		}

		// 汇总文件流
		PdfCopy pdfCopy = null;
		Document doc = null;
		byte[] bs;
		// Each page was rendered as its own single-page PDF; this section imports them in order
		// into one document.
		try (ByteArrayOutputStream bos = new ByteArrayOutputStream()) {
			doc = new Document();
			pdfCopy = new PdfCopy(doc, bos);
			// 设置生成的PDF版本为1.7
			pdfCopy.setAtLeastPdfVersion('7');
			// 设置PDF作者
			pdfCopy.getInfo().put(PdfName.AUTHOR, new PdfString("China Tax"));
			// Full compression shrinks the merged output.
			pdfCopy.setFullCompression();
			// The document must be open before pages can be added to the copy.
			doc.open();
			for (byte[] bytes : bytesList) {
				// Page 1 of each buffer is imported, matching the one page rendered per buffer.
				PdfImportedPage impPage = pdfCopy.getImportedPage(new PdfReader(bytes), 1);
				pdfCopy.addPage(impPage);
			}
			// Closing inside the try flushes the merged PDF before its bytes are read.
			pdfCopy.close();
			bs = bos.toByteArray();
		} catch (IOException | DocumentException e) {
			log.error("生成PDF出错，处理结果文件时无法正常读取/关闭文件流", e);
			throw new KDBizException(
					new ErrorCode(ErrorType.SYSTEM_ERROR_B0001.errcode,
							ResManager.loadKDString("生成PDF出错，无法正常读取/关闭文件流",
									"FullDigitalEInvoicePdfService_3", "imc-bdm-file",
									new Object[0])),
					new Object[0]);
		} finally {
			if (pdfCopy != null) {
				pdfCopy.close();
			}
			if (doc != null) {
				doc.close();
			}
		}
		return bs;
	}

	/**
	 * 生成pdf的每一页
	 */
	private void setEveryPageDataToPdf(List<byte[]> bytesList, FDEIPositionContent contentPosition, List<PDFTemplatePosition> detailDataList,
									   BaseFont[] fonts, boolean multiPage, boolean lastFlag, int pageTotalNum, int pageIndex, float diffYMM,
									   float tableContentHeight, float specialHeight, boolean moreRemark) {
		// 特殊业务处理flag
		boolean specialFlag = Math.abs(specialHeight - (-1)) < 0.000001;
		// 底部内容
		List<PDFTemplatePosition> lastPositionList = contentPosition.getLastPositionList();
		// Subtotal lists are indexed by item page, and item pages come first, so pageIndex selects
		// the right subtotal for them.
		List<List<PDFTemplatePosition>> subMoneyPositionList = contentPosition.getSubMoneyPositionList();
		// 当前特殊业务类型
		SpecialTypeEnum specialType = contentPosition.getSpecialType();
		List<List<PDFTemplatePosition>> specialPositionList = contentPosition.getSpecialPositionList();

		// 页面高度差转换为像素
		float diffY = 0;
		// A near-zero offset skips unit conversion and leaves diffY at 0.
		if (Math.abs(diffYMM) >  0.000001) {
			diffY = EInvoicePdfUtils.getPxByMm(diffYMM);
		}

		// 生成当前页PDF
		PdfReader reader = null;
		PdfStamper stamp = null;
		try (ByteArrayOutputStream bao = new ByteArrayOutputStream()) {
			// Page height in mm is the default height plus the offset, so the blank page grows or
			// shrinks with its row count.
			float height = FullDigitalEInvoiceConstant.DEFAULT_HEIGHT + diffYMM;
			byte[] blankBytes = EInvoicePdfUtils.generateBlankPdf(FullDigitalEInvoiceConstant.DEFAULT_WIDTH, height);
			reader = new PdfReader(blankBytes);
			stamp = new PdfStamper(reader, bao);
			// Every page is drawn on a fresh blank PDF rather than a template file.
			PdfContentByte under = stamp.getOverContent(1);

			// 页面差异变动
			setCommonData(contentPosition, under, fonts, pageTotalNum, pageIndex + 1, diffY, diffYMM);
			// 表格绘制
			writeDataService.drawTable(under, specialType, diffYMM, tableContentHeight, specialHeight, lastFlag, multiPage, moreRemark);

			// Continuation pages shift their rows by the transport offset in addition to the page
			// offset.
			if (specialFlag) {
				// 特殊业务/备注补充页数据
				setData(under, fonts, detailDataList, 0, (diffY + FullDigitalEInvoiceConstant.TRANSPORT_INVOICE_OFFSET));
			} else {
				setData(under, fonts, detailDataList, 0, diffY);

				// 首页特殊业务数据
				if (pageIndex == 0 && !specialPositionList.isEmpty()) {
					// The transport block on the first page follows the same footer adjustment as
					// createPdfByPosition: 23 mm less on multi-page output, 5 mm more otherwise.
					if (multiPage) {
						specialHeight -= 23;
					} else {
						specialHeight += 5;
					}
					setData(under, fonts, specialPositionList.get(0), 0, EInvoicePdfUtils.getPxByMm(specialHeight));
				}
			}

			// 底部信息偏移
			float lastDiffY = 0;
			// Subtotals appear only on multi-page output; continuation pages have none and instead
			// move the footer by 9.
			if (multiPage) {
				// 小计金额
				if (!specialFlag) {
					List<PDFTemplatePosition> subMoney = subMoneyPositionList.get(pageIndex);
					setData(under, fonts, subMoney, 0, diffY);
				}else {
					lastDiffY = 9f;
				}
			}

			// 最后一页
			if (lastFlag) {
				// 最后一页增加底部信息
				setData(under, fonts, lastPositionList, 0, lastDiffY);
			}

			// 设置右侧竖线
			setRightLine(under, contentPosition.getRightLinePosition(), specialFlag, diffY);

			// Test invoices get the watermark grid on every page, sized to this page's height.
			if (contentPosition.isTest()) {
				setWaterMark(under, FullDigitalEInvoiceConstant.DEFAULT_WIDTH, height, fonts[2]);
			}
			// Flatten and close before taking the bytes so the buffer holds the complete
			// single-page PDF.
			stamp.setFormFlattening(true);
			stamp.close();
			bytesList.add(bao.toByteArray());
		} catch (IOException | DocumentException e) {
			log.error("生成PDF出错，处理结果文件时无法正常读取/关闭文件流", e);
			throw new KDBizException(
					new ErrorCode(ErrorType.SYSTEM_ERROR_B0001.errcode,
							ResManager.loadKDString("生成PDF出错，无法正常读取/关闭文件流",
									"FullDigitalEInvoicePdfService_3", "imc-bdm-file",
									new Object[0])),
					new Object[0]);
		} finally {
			// Second close on all paths; its errors are ignored so an earlier exception is not
			// masked.
			if (stamp != null) {
				try {
					stamp.close();
				} catch (DocumentException | IOException ignored) {
				}
			}
			if (reader != null) {
				reader.close();
			}
		}

	}

	/**
	 * Tiles a rotated, semi-transparent sample label across the page: x and y are page width and
	 * height in mm, and addText converts each point. With a width of 210 and a spacing of 50,
	 * xTimes is 4.2, so columns i = 0 to 4 are drawn; rows whose y reaches the page height are
	 * skipped. A null canvas returns without drawing.
	 */
	public void setWaterMark(PdfContentByte under, float x, float y, BaseFont font) {
		if (under == null) {
			return;
		}
		float diff = FullDigitalEInvoiceConstant.WATER_DIFF;
		float xTimes = x / diff;
		float yTimes = y / diff;
		float startX = FullDigitalEInvoiceConstant.WATER_START_X;
		float startY = FullDigitalEInvoiceConstant.WATER_START_Y;
		for (int i = 0; i < xTimes; i++) {
			for (int j = 0; j < yTimes; j++) {
				float currentDiffY = startY + j * diff;
				if (currentDiffY >= y) {
					continue;
				}
				addText(under, FullDigitalEInvoiceConstant.WATER_FILL_OPACITY, Color.gray, font, 17,
						ResManager.loadKDString("样票","FullDigitalEInvoicePdfService_4","imc-bdm-file",new Object[0]),
						startX + i * diff, currentDiffY, FullDigitalEInvoiceConstant.WATER_ROTATION, true);
			}
		}
	}

	/**
     * 添加文字支持透明度
     */
    private void addText(PdfContentByte under, float fillOpacity, Color fillColor, BaseFont font, float fontSize, String text, float x, float y, float rotation, boolean isMM) {
        // Opacity is applied through a graphics state; saveState and restoreState keep the opacity
        // and grey fill from leaking into later drawing.
        PdfGState gs = new PdfGState();
		gs.setFillOpacity(fillOpacity);
		under.saveState();
		under.beginText();
		under.setGState(gs);
		under.resetRGBColorFill();
		under.setColorFill(fillColor);
		under.setFontAndSize(font, fontSize);
		float pxX = x;
		float pxY = y;
		if (isMM) {
			pxX = EInvoicePdfUtils.getPxByMm(x);
			pxY = EInvoicePdfUtils.getPxByMm(y);
		}
		// Text is centred on the point and rotated by the given angle.
		under.showTextAligned(PdfContentByte.ALIGN_CENTER, text, pxX, pxY, rotation);
		under.endText();
		under.restoreState();
	}

	/**
	 * 设置右侧竖线
	 */
	private void setRightLine(PdfContentByte under, RightLinePosition rightLinePosition, boolean specialFlag, float diffY) {
		// No template node means no right-hand line is drawn.
		if (rightLinePosition == null) {
			return;
		}
		BigDecimal specialHeight = BigDecimal.ZERO;
		// 特殊处理差异
		if (specialFlag) {
			// On continuation pages the line's bottom is raised by 3 mm.
			specialHeight = EInvoicePdfUtils.getBigPxByMm(new BigDecimal("3"));
		}
		BigDecimal diffPageYMM = BigDecimal.ZERO;
		if (diffY != 0) {
			diffPageYMM = BigDecimal.valueOf(diffY);
		}

		diffPageYMM = diffPageYMM.subtract(specialHeight);
		// The line is drawn as two halves that share the page offset. With start S, half H, offset
		// d and raise s, start becomes S+s, each half becomes H+(d-s)/2, and the top ends at
		// S+2H+d. The top end is therefore the same with or without the raise; only the bottom
		// moves up.
		BigDecimal diffPageYMMHalf = diffPageYMM.divide(new BigDecimal("2"), 6, RoundingMode.HALF_UP);
		BigDecimal rightLineYStart = EInvoicePdfUtils.getBigPxByMm(FullDigitalEInvoiceConstant.RIGHT_LINE_START_Y).add(specialHeight);
		BigDecimal rightLineHighHalf = EInvoicePdfUtils.getBigPxByMm(FullDigitalEInvoiceConstant.RIGHT_LINE_HIGH_HALF).add(diffPageYMMHalf);
		BigDecimal bottomEndY = rightLineYStart.add(rightLineHighHalf);
		BigDecimal topEndY = bottomEndY.add(rightLineHighHalf);

		BigDecimal rightLineX = EInvoicePdfUtils.getBigPxByMm(FullDigitalEInvoiceConstant.RIGHT_LINE_X);

		// Each segment is written as a path string from the common format with two x,y pairs at a
		// fixed x.
		String bottomPathPosition = String.format(FullDigitalEInvoiceConstant.PATH_POSITION_COMMON, rightLineX, rightLineYStart, rightLineX, bottomEndY);
		String topPathPosition = String.format(FullDigitalEInvoiceConstant.PATH_POSITION_COMMON, rightLineX, bottomEndY, rightLineX, topEndY);

		PDFTemplatePosition bottom = rightLinePosition.getBottomPosition();
		bottom.setPathLocation(bottomPathPosition);

		PDFTemplatePosition top = rightLinePosition.getTopPosition();
		top.setPathLocation(topPathPosition);

		// Fonts are null here, which only works while these positions have no text location and so
		// go to the path writer.
		setData(under, null, top, 0, 0);
		setData(under, null, bottom, 0, 0);
	}

	/**
	 * 生成pdf固定字段
	 */
	private void setCommonData(FDEIPositionContent contentPosition, PdfContentByte under, BaseFont[] fonts,
							   int pageNum, int currentPageNo, float diffY, float diffYMM) throws DocumentException {
		//获取固定字段板式
		List<PDFTemplatePosition> drawerPosition = contentPosition.getDrawerPositionList();
		String ewmLocation = contentPosition.getEwmLocation();
		List<PDFTemplatePosition> jjzList = contentPosition.getJjzPositionList();
		List<PDFTemplatePosition> titleList = contentPosition.getTitlePositionList();
		PDFTemplatePosition pageNoPosition = contentPosition.getPageNoPosition();
		// Base fields, title and page number shift by diffY, the drawer stays put, and the seal is
		// anchored 90 mm from the left and 28.5 mm below the page top (height plus offset minus
		// 8.5 minus 20).
		List<PDFTemplatePosition> basicPositionList = contentPosition.getBasicPositionList();

		//设置基础数据
		setData(under, fonts, basicPositionList, 0, diffY);
		// 监制章，横向偏移90mm，纵向按页面高度偏移
		setData(under, fonts, jjzList, EInvoicePdfUtils.getPxByMm(90), EInvoicePdfUtils.getPxByMm(FullDigitalEInvoiceConstant.DEFAULT_HEIGHT + diffYMM - 8.5f - 20));

		//设置发票标题
		setData(under, fonts, titleList, 0, diffY);
		//设置页码信息
		if (pageNum > 1) {
			//设置页码
			List<PDFTemplatePosition> pageNoList = getPageNoList(pageNoPosition, pageNum, currentPageNo);
			// Page numbers are only drawn when the document has more than one page.
			setData(under, fonts, pageNoList, 0, diffY);
		}

		//设置开票人信息
		setData(under, fonts, drawerPosition, 0f, 0f);

		// The location takes x from the first element and y from the last, so both "x,y" and
		// longer lists work.
		Image ewmImage = contentPosition.getEwmImage();
		String[] ewmLocationArr = ewmLocation.split(",");
		String ewmX = ewmLocationArr[0];
		String ewmY = ewmLocationArr[ewmLocationArr.length - 1];
		//增加二维码
		ewmImage.setAbsolutePosition(Float.parseFloat(ewmX), Float.parseFloat(ewmY) + diffY);
		// 设置二维码缩放比例
		ewmImage.scalePercent(37);
		under.addImage(ewmImage);
	}

	/**
	 * 根据模版位置信息设置数据
	 *
	 * @param under               pdf绘图对象
	 * @param fonts               字体数组
	 * @param list                模板位置信息列表
	 * @param diffX               横向偏移
	 * @param diffY               纵向偏移
	 */
	private void setData(PdfContentByte under, BaseFont[] fonts, List<PDFTemplatePosition> list, float diffX, float diffY) {
		// Null entries come from template keys that are missing and are skipped.
		for (PDFTemplatePosition position : list) {
			if (position == null) {
				continue;
			}
			setData(under, fonts, position, diffX, diffY);
		}
	}

	/**
	 * 根据模版位置信息设置数据
	 *
	 * @param under               pdf绘图对象
	 * @param fonts               字体数组
	 * @param position            pdf模板位置信息
	 * @param diffX               横向偏移
	 * @param diffY               纵向偏移
	 */
	private void setData(PdfContentByte under, BaseFont[] fonts, PDFTemplatePosition position, float diffX, float diffY) {
		//文本数据
		if (StringUtils.isNotEmpty(position.getTextLocation())) {
			// Positions with a text location are written as text; all others are drawn as paths.
			String ctmStr = position.getCtm();
			CtmBean ctmBean = getCtmBean(ctmStr);
			//发票信息
			String msg = position.getMsg();
			//字体大小
			float fontSize = position.getFontSize();
			//获取位置信息
			String textLocation = position.getTextLocation();
			//获取颜色
			String color = position.getColor();
			RgbBean colorArr = RgbUtils.strToRGB(color);
			//字符间距
			float space = position.getSpace();
			//获取字体
			BaseFont font = EInvoicePdfUtils.getFont(position.getFontName(), fonts);

			//有字符间距时按间距写入
			if (Math.abs(space) > 0.000001) {
				// Spaced text goes through the per-character writer, which takes neither the
				// transform matrix nor the alignment.
				writeDataService.writePdfDataWithSpace(msg, under, font, fontSize, textLocation, colorArr, diffX, diffY, space);
			} else {
				writeDataService.writePdfData(msg, under, font, fontSize, textLocation, colorArr, ctmBean, diffX, diffY, position.getFontAlign());
			}
		} else {
			writePathService.setPathValue(position, under, diffX, diffY);
		}
	}

	/**
	 * 标签转换为bean
	 */
	private CtmBean getCtmBean(String ctmStr) {
		// A transform string has six comma-separated numbers a to f; an empty string yields null
		// and no transform.
		CtmBean ctmBean = null;
		if (!StringUtils.isEmpty(ctmStr)) {
			String[] ctmArr = ctmStr.split(",");
			ctmBean = new CtmBean();
			ctmBean.setA(Float.parseFloat(ctmArr[0]));
			ctmBean.setB(Float.parseFloat(ctmArr[1]));
			ctmBean.setC(Float.parseFloat(ctmArr[2]));
			ctmBean.setD(Float.parseFloat(ctmArr[3]));
			ctmBean.setE(Float.parseFloat(ctmArr[4]));
			ctmBean.setF(Float.parseFloat(ctmArr[5]));
		}
		return ctmBean;
	}

	/**
	 * 获取监制章数据
	 *
	 * @param jjzJson       监制章json
	 * @param nsrsbh        纳税人识别号
	 * @param taxBureauCode 税局代码
	 * @param needCommon    是否需要通用模板
	 * @return 监制章节点list
	 */
	private static List<PDFTemplatePosition> getJJZPositionList(JSONObject jjzJson, String nsrsbh, String taxBureauCode, boolean needCommon) {
		// The area code derived from tax number and bureau code selects the area-specific seal
		// array.
		String areaCodeStr = EInvoicePdfUtils.getAreaCodeByNsrsbh(nsrsbh, taxBureauCode);
		JSONArray commonArray = jjzJson.getJSONArray("COMMON");
		JSONArray areaArray = jjzJson.getJSONArray(areaCodeStr);
		JSONArray dataArray = new JSONArray();
		if (needCommon) {
			dataArray.addAll(commonArray);
		}
		dataArray.addAll(areaArray);
		return JsonUtils.toList(dataArray, PDFTemplatePosition.class);
	}

	/**
	 * 获取发票类型标题
	 *
	 * @param titleJson 标题json
	 * @param type      发票种类
	 * @return 发票种类节点list
	 */
	private static List<PDFTemplatePosition> getTitlePositionList(JSONObject titleJson, String type) {
		// The title consists of the COMMON entries plus the single node for this invoice type.
		JSONArray commonArray = titleJson.getJSONArray("COMMON");
		JSONObject typeJson = titleJson.getJSONObject(type);
		JSONArray dataArray = new JSONArray();
		dataArray.addAll(commonArray);
		dataArray.add(typeJson);
		return JsonUtils.toList(dataArray, PDFTemplatePosition.class);
	}

	/**
	 * json串中获取json，存为list
	 *
	 * @param json 总json
	 * @param key  key
	 * @return 单个json转为list
	 */
	private static List<PDFTemplatePosition> getJsonPositionList(JSONObject json, String key) {
		// Converts one template node into a position and wraps it in a one-element list.
		PDFTemplatePosition position = JSONObject.toJavaObject(json.getJSONObject(key), PDFTemplatePosition.class);
		List<PDFTemplatePosition> list = new ArrayList<>(1);
		list.add(position);
		return list;
	}

	/**
	 * 获取动态内容的板式
	 *
	 * @param fullDigitalEInvoice 发票实体类
	 * @param contentJson         固定字段模板json
	 * @param specialType         发票特殊类型
	 * @param specialLineNumList  特殊版面行数列表
	 * @return pdf内容类
	 */
	private FDEIPositionContent getContentPosition(FullDigitalEInvoice fullDigitalEInvoice, JSONObject contentJson, SpecialTypeEnum specialType, List<Integer> specialLineNumList) {

		// The invoice is serialised to JSON so its field names can be matched against template
		// keys.
		JSONObject dataJson = JsonUtils.parseObj(fullDigitalEInvoice);
		if (log.isInfoEnabled()) {
			log.info(String.format("生成pdf的发票数据是 : %s", dataJson.toJSONString()));
		}

		//获取固定字段信息
		List<PDFTemplatePosition> basicPositionList = getBasicContentPositionList(dataJson, contentJson, specialType);
		// 增加录入票描述
		if (fullDigitalEInvoice.isInput()) {
			PDFTemplatePosition currentPosition = getContentPositionByXmlAndStr(
				null, "inputDataFlag", contentJson, 0);
			basicPositionList.add(currentPosition);
		}
		// 增加测试票描述
		if (fullDigitalEInvoice.isTest()) {
			PDFTemplatePosition currentPosition = getContentPositionByXmlAndStr(
				null, "testFlag", contentJson, 0);
			basicPositionList.add(currentPosition);
		}

		List<List<PDFTemplatePosition>> detailPositionLists =new ArrayList<>(8);
		List<List<PDFTemplatePosition>> subMoneyPositionLists =new ArrayList<>(8);
		List<Integer> currentPageSizeList =new ArrayList<>(8);
		//每页的明细数据
		List<PDFTemplatePosition> detailPositionList = new ArrayList<>(8);
		//每页的小计信息
		List<PDFTemplatePosition> subMoneyPositionList = new ArrayList<>(8);
		//最后一页额外数据
		List<PDFTemplatePosition> lastPositionList = new ArrayList<>(8);
		// 是否运输类特殊业务
		boolean transferFlag = SpecialTypeEnum.CARGO_TRANSPORT_SERVICE == specialType ||
				SpecialTypeEnum.PASSENGER_TRANSPORT == specialType;
		//每页单页数量
		int currentPageSize = 0;
		//单页的位置
		int currentPageIndex = 0;
		//小计
		BigDecimal subMoney = BigDecimal.ZERO;
		//小计税额
		BigDecimal subTax = BigDecimal.ZERO;
		//是否最后一页
		boolean lastFlag = false;
		//是否是最后一条明细
		boolean lastDataFlag = false;

		// Item pagination: scalar fields go on the first row of each item, wrapped name, spec and
		// unit text fill as many rows as the longest needs, and a page is flushed when it is full
		// or the last row is placed.
		JSONArray detailList = dataJson.getJSONArray("itemList");
		boolean differenceTaxFlag = false;
		// 部分差额征税
		String differenceTaxType = fullDigitalEInvoice.getDifferenceTaxType();
		// Only the part-difference type changes the tax-rate output in setTaxRate.
		if (DifferenceTaxTypeEnum.PART_DIFF == DifferenceTaxTypeEnum.getDifferenceTaxTypeByValue(differenceTaxType)) {
			differenceTaxFlag = true;
		}
		for (int i = 0; i < detailList.size(); i++) {
			JSONObject detailJson = detailList.getJSONObject(i);
			for (String key : detailJson.keySet()) {
				// Only keys the template defines are placed; name, spec and unit are skipped here
				// because they are wrapped and placed per row below.
				if (!contentJson.containsKey(key) || "goodsName".equals(key) || "specModel".equals(key) || "unit".equals(key)) {
					continue;
				}
				// 单价/数量格式化
				if ("unitPrice".equals(key) && StringUtils.isNotEmpty(detailJson.getString("unitPrice"))) {
					detailJson.put("unitPrice", EInvoicePdfUtils.getBigDecimalStr(detailJson.getBigDecimal("unitPrice")));
				}
				if ("num".equals(key) && StringUtils.isNotEmpty(detailJson.getString("num"))) {
					detailJson.put("num", EInvoicePdfUtils.getBigDecimalStr(detailJson.getBigDecimal("num")));
				}
				// 增加税率相关处理
				if ("taxRate".equals(key)) {
					setTaxRate(detailJson, key, differenceTaxFlag);
				}

				// The running row count moves each field down by LINE_SPACING mm per row already
				// on the page.
				PDFTemplatePosition contentPosition = getContentPositionByXml(detailJson, key, contentJson, currentPageSize);
				if (contentPosition != null) {
					// After a flush the list is set to null, so it is recreated on the next row.
					if (detailPositionList == null) {
						detailPositionList =new ArrayList<>(8);
					}
					detailPositionList.add(contentPosition);
				}
			}
			//添加小计/小计税额的金额
			subMoney = subMoney.add(BigDecimalUtil.getJsonBigDecimalVal(detailJson.getString("detailAmount")));
			subTax = subTax.add(BigDecimalUtil.getJsonBigDecimalVal(detailJson.getString("taxAmount")));
			// 货物或劳务名称
			String goodsName = EInvoicePdfUtils.replaceBreakLine(detailJson.getString("goodsName"));
			// Name lines wrap at the template's maxLength, 11 by default; spec defaults to 7 and
			// unit to 4 when their nodes exist.
			Integer goodsNameMaxLength = contentJson.getJSONObject("goodsName").getInteger(FullDigitalEInvoiceConstant.MAX_LENGTH);
			// 最大长度参数空,默认取11
			if (goodsNameMaxLength == null) {
				goodsNameMaxLength = 11;
			}
			List<String> goodsNameList = EInvoicePdfUtils.subStringByChineseLength(goodsName, goodsNameMaxLength, true);

			//  规格型号
			String specModel = EInvoicePdfUtils.replaceBreakLine(detailJson.getString("specModel"));
			JSONObject specModelJson = contentJson.getJSONObject("specModel");
			List<String> specModelList = new ArrayList<>(8);
			if (specModelJson != null) {
				Integer specModelMaxLength = contentJson.getJSONObject("specModel").getInteger(FullDigitalEInvoiceConstant.MAX_LENGTH);
				if (specModelMaxLength == null) {
					specModelMaxLength = 7;
				}
				specModelList = EInvoicePdfUtils.subStringByChineseLength(specModel, specModelMaxLength, true);
			}

			//  单位
			String unit = EInvoicePdfUtils.replaceBreakLine(detailJson.getString("unit"));
			JSONObject unitJson = contentJson.getJSONObject("unit");
			List<String> unitList = new ArrayList<>(8);
			if (unitJson != null) {
				Integer unitMaxLength = unitJson.getInteger(FullDigitalEInvoiceConstant.MAX_LENGTH);
				if (unitMaxLength == null) {
					unitMaxLength = 4;
				}
				unitList = EInvoicePdfUtils.subStringByChineseLength(unit, unitMaxLength, true);
			}

			// 按照最大行数逐行输出
			int maxNum = Math.max(Math.max(goodsNameList.size(), specModelList.size()), unitList.size());
			for (int j = 0; j < maxNum; j++) {
				if (detailPositionList == null) {
					detailPositionList = new ArrayList<>(8);
				}
				if (subMoneyPositionList == null) {
					subMoneyPositionList = new ArrayList<>(8);
				}
				// 名称/型号/单位
				if (j < goodsNameList.size() && !StringUtils.isEmpty(goodsNameList.get(j))) {
					String currentgoodsName = goodsNameList.get(j);
					PDFTemplatePosition contentPosition = getContentPositionByXmlAndStr(currentgoodsName,
							"goodsName", contentJson, currentPageSize);
					detailPositionList.add(contentPosition);
				}
				if (j < specModelList.size() && !StringUtils.isEmpty(specModelList.get(j))) {
					String currentspecModel = specModelList.get(j);
					PDFTemplatePosition contentPosition = getContentPositionByXmlAndStr(currentspecModel,
							"specModel", contentJson, currentPageSize);
					detailPositionList.add(contentPosition);
				}
				if (j < unitList.size() && !StringUtils.isEmpty(unitList.get(j))) {
					String currentUnit = unitList.get(j);
					PDFTemplatePosition contentPosition = getContentPositionByXmlAndStr(currentUnit,
							"unit", contentJson, currentPageSize);
					detailPositionList.add(contentPosition);
				}

				// Counted after the row's text is added, so the next row is placed one line lower.
				currentPageSize++;
				if (i == (detailList.size() - 1) && j == (maxNum - 1)) {
					lastDataFlag = true;
				}
				// Item data ends on the last page only when there are fewer than two transport
				// pages.
				if (lastDataFlag && (specialLineNumList.size() < 2)) {
					lastFlag = true;
				}
				// 判断数量是否满足每页的最大值,最后一条明细另判定
				int specialMaxNum = FullDigitalEInvoiceConstant.PAGE_SIZE;
				// 运输类特殊业务首页最多20行
				if (currentPageIndex == 0 && transferFlag) {
					specialMaxNum = FullDigitalEInvoiceConstant.ITEMS_FIRST_PAGE_SIZE;
				}
				// Pages hold PAGE_SIZE rows, or ITEMS_FIRST_PAGE_SIZE on the first page of a
				// transport invoice, and the final row always flushes.
				if (lastDataFlag || currentPageSize >= specialMaxNum) {
					//页面y轴差异化
					int diffPageY = currentPageSize - FullDigitalEInvoiceConstant.DEFAULT_LINE_NUM_INT;
					// 总金额展示高度差异计算
					float totalAmountY = 0;
					// When everything fits on one page, the invoice amount and tax totals are
					// raised by 5 mm.
					if (lastFlag && currentPageIndex == 0) {
						totalAmountY = EInvoicePdfUtils.getPxByMm(5);
					}
					setTotalMoneyList(detailPositionLists, detailPositionList, fullDigitalEInvoice, contentJson, totalAmountY, diffPageY);
					setSubMoneyList(subMoneyPositionLists, subMoneyPositionList, contentJson, subMoney, subTax, diffPageY);
					currentPageSizeList.add(currentPageSize);
					currentPageIndex++;
					currentPageSize = 0;

					subMoney = BigDecimal.ZERO;
					subTax = BigDecimal.ZERO;

					// Clearing both lists starts a new page; they are recreated on the next row.
					detailPositionList = null;
					subMoneyPositionList = null;
				}
			}
		}
		//最后一页需要额外输出的数据有：价税合计，开票人等
		//开票人
		PDFTemplatePosition drawer = getContentPositionByXmlAndStr(fullDigitalEInvoice.getDrawer(), "drawer", contentJson, 0);
		List<PDFTemplatePosition> drawerList = new ArrayList<>(8);
		drawerList.add(drawer);

		setLastDataList(lastPositionList, contentJson, fullDigitalEInvoice);
		//获取备注信息
		List<List<PDFTemplatePosition>> remarkList = getRemarkList(contentJson, fullDigitalEInvoice.getRemark());
		//备注首页信息拼在最后一页
		if (!remarkList.isEmpty()) {
			lastPositionList.addAll(remarkList.get(0));
		}

		//获取二维码
		Image image = QRCodeUtil.encoderQRCodeImage(dataJson);
		// Row 0 returns the QR location unchanged.
		String ewmLocation = getTextLocationByXml(contentJson.getJSONObject("qrCode"), 0);
		FDEIPositionContent content = new FDEIPositionContent();

		content.setBasicPositionList(basicPositionList);
		content.setCurrentPageSizeList(currentPageSizeList);
		content.setDetailPositionList(detailPositionLists);
		content.setSubMoneyPositionList(subMoneyPositionLists);
		content.setLastPositionList(lastPositionList);
		content.setRemarkPositionList(remarkList);
		content.setEwmImage(image);
		// The page count equals the number of flushes, so an empty item list produces zero item
		// pages.
		content.setPageNumber(currentPageIndex);
		content.setEwmLocation(ewmLocation);
		content.setDrawerPositionList(drawerList);
		return content;
	}

	/**
	 * 特殊版面设置
	 *
	 * @param specialDataList     版面列表
	 * @param specialLineNumList  每页行数列表
	 * @param fullDigitalEInvoice 全电发票模型
	 * @param contentJson         固定模板内容
	 * @param specialType         特殊业务类型
	 */
	private void setSpecialDataList(List<List<PDFTemplatePosition>> specialDataList, List<Integer> specialLineNumList, FullDigitalEInvoice fullDigitalEInvoice,
									JSONObject contentJson, SpecialTypeEnum specialType) {
		JSONArray specialArray;
		// Only the two transport types produce transport pages; every other type returns with both
		// lists empty.
		if (SpecialTypeEnum.CARGO_TRANSPORT_SERVICE == specialType) {
			List<CargoTransportItem> cargoTransportList = fullDigitalEInvoice.getCargoTransportList();
			specialArray = new JSONArray(cargoTransportList.size());
			specialArray.addAll(cargoTransportList);
		} else if (SpecialTypeEnum.PASSENGER_TRANSPORT == specialType) {
			List<PassengerTransportItem> passengerTransportList = fullDigitalEInvoice.getTravelerList();
			specialArray = new JSONArray(passengerTransportList.size());
			specialArray.addAll(passengerTransportList);
		} else {
			return;
		}
		if (!specialArray.isEmpty()) {
			Map<String, List<String>> specialDataMap = EInvoicePdfUtils.getSpecialDataMap(fullDigitalEInvoice, contentJson, specialType);
			if (specialDataMap.isEmpty()) {
				return;
			}
			// The row count is stored as the first value under MAX_NUM and then removed, so the
			// loop below sees only field entries.
			int maxNum = Integer.parseInt(specialDataMap.get(FullDigitalEInvoiceConstant.MAX_NUM).get(0));
			if (specialDataMap.get(FullDigitalEInvoiceConstant.MAX_NUM) != null) {
				specialDataMap.remove(FullDigitalEInvoiceConstant.MAX_NUM);
			}
			List<PDFTemplatePosition> specialPositionList = null;
			int pageNo = 0;
			int lineNum = 0;
			// 特殊业务数据
			for (int i = 0; i < maxNum; i++) {
				if (specialPositionList == null) {
					specialPositionList = new ArrayList<>(8);
				}
				for (Map.Entry<String, List<String>> entry : specialDataMap.entrySet()) {
					String key = entry.getKey();
					List<String> valueList = entry.getValue();
					// A field with fewer values than the row count leaves later rows blank for
					// that column.
					if (i < valueList.size()) {
						String value = valueList.get(i);
						PDFTemplatePosition contentPosition =
							getContentPositionByXmlAndStr(value, key, contentJson,
								lineNum);
						specialPositionList.add(contentPosition);
					}
				}

				lineNum++;
				// 第一页最多21行，其余页47行
				int maxLineNum = (pageNo == 0) ? FullDigitalEInvoiceConstant.SPECIAL_FIRST_PAGE_SIZE : FullDigitalEInvoiceConstant.PAGE_SIZE;
				// A page is completed when it reaches its row limit (SPECIAL_FIRST_PAGE_SIZE on
				// page 0, PAGE_SIZE after) or at the final row.
				if (lineNum != maxLineNum && i != (maxNum - 1)) {
					continue;
				}
				specialDataList.add(specialPositionList);
				// Short pages are counted as the default row count: 3 rows are recorded as
				// DEFAULT_LINE_NUM_INT, so page heights never shrink below the default.
				if (lineNum < FullDigitalEInvoiceConstant.DEFAULT_LINE_NUM_INT) {
					// 不足8行按8行计算
					lineNum = FullDigitalEInvoiceConstant.DEFAULT_LINE_NUM_INT;
				}
				specialLineNumList.add(lineNum);
				specialPositionList = null;
				lineNum = 0;
				pageNo++;
			}
		}
	}

	/**
	 * 设置税率字段
	 *
	 * @param detailJson         明细json
	 * @param key                税率key
	 * @param differenceTaxFlag 部分差额征税标记
	 */
	private void setTaxRate(JSONObject detailJson, String key, boolean differenceTaxFlag) {
		// "***" is shown when the part-difference flag is set, even if a zero-rate flag also
		// applies.
		String taxRateStr = "***";
		// 零税率标识
		String zeroTaxRateFlagStr = detailJson.getString("zeroTaxRateFlag");
		boolean zeroTaxFlag = false;
		if (!StringUtils.isEmpty(zeroTaxRateFlagStr)) {
			ZeroTaxRateFlagEnum zeroTaxRateFlag = ZeroTaxRateFlagEnum.getZeroTaxRateFlagByValue(zeroTaxRateFlagStr);
			if (zeroTaxRateFlag != null) {
				if (!differenceTaxFlag) {
					// A known zero-rate flag shows its label instead of a number and replaces the
					// item's tax amount with the flag's value.
					taxRateStr = zeroTaxRateFlag.getMsg();
				}
				// 零税率，按标识设置税额
				detailJson.put("taxAmount", zeroTaxRateFlag.getTaxAmount());
				zeroTaxFlag = true;
			}
		}

		// 非部分差额征税且非零税率
		if (!differenceTaxFlag && !zeroTaxFlag) {
			BigDecimal taxRate = detailJson.getBigDecimal(key);
			if (taxRate == null) {
				taxRate = BigDecimal.ZERO;
			}
			// Values up to 1 are treated as fractions: 0.06 gives "6%" and 1 gives "100%"; larger
			// values are percentages already, so 13 gives "13%". A missing rate gives "0%".
			if (taxRate.compareTo(new BigDecimal("1")) <= 0) {
				taxRateStr = taxRate.multiply(new BigDecimal("100"))
						.stripTrailingZeros().toPlainString() + "%";
			} else {
				taxRateStr = taxRate.stripTrailingZeros().toPlainString() + "%";
			}
		}
		detailJson.put(key, taxRateStr);
	}

	/**
	 * 设置最后一页固定数据
	 *
	 * @param lastPositionList      最后页的数据
	 * @param contentJson           固定模板
	 * @param fullDigitalEInvoice    发票模型
	 */
	private void setLastDataList(List<PDFTemplatePosition> lastPositionList, JSONObject contentJson, FullDigitalEInvoice fullDigitalEInvoice) {
		// 添加最后页的数据
		List<PDFTemplatePosition> lastPositionList1 = new ArrayList<>(16);
		// Copies the existing entries and appends the total with symbol and its capital form; the
		// result is added back, so both totals end up on the list.
		lastPositionList1.addAll(lastPositionList);
		BigDecimal totalAmount = fullDigitalEInvoice.getTotalAmount();
		lastPositionList1
				.add(getContentPositionByXmlAndStr(EInvoicePdfUtils.getPriceWithSymbol(totalAmount), "totalAmount", contentJson, 0));
		lastPositionList1
				.add(getContentPositionByXmlAndStr(MoneyUtil.moneyCapital(EInvoicePdfUtils.getPriceWithScale(totalAmount)), "totalAmountDX", contentJson, 0));
		lastPositionList.addAll(lastPositionList1);
	}

	/**
	 * 设置合计金额数据
	 *
	 * @param detailPositionLists   明细列表
	 * @param detailPositionList    当前页明细数据
	 * @param fullDigitalEInvoice    发票模型
	 * @param contentJson           固定模板json
	 * @param totalAmountY          合计金额高度差
	 * @param diffPageY             新增多行的高度差
	 */
	private void setTotalMoneyList(List<List<PDFTemplatePosition>> detailPositionLists, List<PDFTemplatePosition> detailPositionList, FullDigitalEInvoice fullDigitalEInvoice, JSONObject contentJson, float totalAmountY, int diffPageY) {
		List<PDFTemplatePosition> detailPositionList2 = new ArrayList<>(16);
		detailPositionList2.addAll(detailPositionList);

		BigDecimal invoiceAmount = fullDigitalEInvoice.getInvoiceAmount();
		BigDecimal totalTaxAmount = fullDigitalEInvoice.getTotalTaxAmount();
		// The totals move down with the page's extra rows plus the optional 5 mm; a zero or
		// negative row count still applies totalAmountY.
		detailPositionList2.add(getContentPositionByXmlAndStrWithDiff(EInvoicePdfUtils.getPriceWithSymbol(invoiceAmount), "invoiceAmount", contentJson, diffPageY, totalAmountY));
		detailPositionList2.add(getContentPositionByXmlAndStrWithDiff(EInvoicePdfUtils.getPriceWithSymbol(totalTaxAmount), "totalTaxAmount", contentJson, diffPageY, totalAmountY));

		detailPositionLists.add(detailPositionList2);
	}

	/**
	 * 设置小计列表数据
	 *
	 * @param subMoneyPositionLists 小计数据集合
	 * @param subMoneyPositionList  模版集合
	 * @param contentJson           固定模板
	 * @param subMoney              小计数据
	 * @param subTax                小计税额
	 * @param diffPageY             新增多行的高度差
	 */
	private void setSubMoneyList(List<List<PDFTemplatePosition>> subMoneyPositionLists, List<PDFTemplatePosition> subMoneyPositionList,
								 JSONObject contentJson, BigDecimal subMoney, BigDecimal subTax, int diffPageY) {
		List<PDFTemplatePosition> subMoneyPositionList1 = new ArrayList<>(8);
		subMoneyPositionList1.addAll(subMoneyPositionList);
		// Page subtotals use the same row offset as the totals, placed under their own template
		// keys.
		subMoneyPositionList1.add(getContentPositionByXmlAndStr(EInvoicePdfUtils.getPriceWithSymbol(subMoney), "subAmWithoutTax", contentJson, diffPageY));
		subMoneyPositionList1.add(getContentPositionByXmlAndStr(EInvoicePdfUtils.getPriceWithSymbol(subTax), "subTaxAm", contentJson, diffPageY));
		subMoneyPositionLists.add(subMoneyPositionList1);
	}

	/**
	 * 获取固定字段数据
	 *
	 * @param dataJson            发票模型数据
	 * @param contentJson         固定模板数据
	 * @param specialType         当前行业类型
	 * @return 全电pdf固定数据模版
	 */
	private List<PDFTemplatePosition> getBasicContentPositionList(JSONObject dataJson, JSONObject contentJson, SpecialTypeEnum specialType) {
		List<PDFTemplatePosition> list = new ArrayList<>(8);
		// Header fields: the difference-tax and special-type labels come from enum messages,
		// fields drawn elsewhere are skipped, and all others are placed at their template
		// position.
		for (String key : contentJson.keySet()) {
			// 差额征税类型展示
			if ("differenceTaxType".equals(key)) {
				DifferenceTaxTypeEnum differenceTaxType = DifferenceTaxTypeEnum.getDifferenceTaxTypeByValue(dataJson.getString(key));
				if (differenceTaxType != null) {
					PDFTemplatePosition currentPosition = this.getContentPositionByXmlAndStr(
							differenceTaxType.getMsg(), key, contentJson, 0);
					list.add(currentPosition);
				}
				continue;
			}
			// 特殊业务标识
			if (specialType != null && "specialMark".equals(key)) {
				PDFTemplatePosition currentPosition = this.getContentPositionByXmlAndStr(
						specialType.getMsg(), key, contentJson, 0);
				list.add(currentPosition);
				continue;
			}

			// 非基础字段处理
			if (!dataJson.containsKey(key)
					|| "itemList".equals(key)
					|| "drawer".equals(key)
					|| "invoiceAmount".equals(key)
					|| "totalTaxAmount".equals(key)
					|| "totalAmount".equals(key)
					|| "remark".equals(key)
					|| "qrCode".equals(key)) {
				continue;
			}
			// 日期格式化处理
			if ("issueTime".equals(key)) {
				// Writes the formatted date back into dataJson before the position reads it.
				String issueTimeCn = DateUtils.format(dataJson.getDate(key), DateUtils.CHINESE_DATE_PATTERN);
				dataJson.put(key, issueTimeCn);
			}

			PDFTemplatePosition currentPosition = this.getContentPositionByXml(dataJson, key, contentJson, 0);
			if (currentPosition != null) {
				list.add(currentPosition);
			}
		}
		return list;
	}

	/**
	 * 获取固定字段数据
	 *
	 * @param dataJson            数据节点
	 * @param contentJson         模板定义节点
	 * @return 全电pdf固定数据模版
	 */
	public List<PDFTemplatePosition> getBasicContentWithLineBreakPositionList(JSONObject dataJson, JSONObject contentJson) {
		// Used by the car flow: fields with empty values are skipped and fields with a maxLength
		// are wrapped over several lines.
		List<PDFTemplatePosition> list = new ArrayList<>(8);
		for (String key : contentJson.keySet()) {
			// 获取固定字段信息
			String str = dataJson.getString(key);
			if (StringUtils.isEmpty(str)) {
				continue;
			}

			// Each call returns a fresh object deserialised from the template node, so changing
			// its msg and location does not alter the template.
			PDFTemplatePosition position = contentJson.getObject(key, PDFTemplatePosition.class);
			if (position == null) {
				continue;
			}

			Integer maxLength = position.getMaxLength();
			if (maxLength != null && maxLength > 0) {
				// 超出单行最大长度时换行
				List<PDFTemplatePosition> fieldList = getFieldList(contentJson, key, str, maxLength);
				if (!fieldList.isEmpty()) {
					list.addAll(fieldList);
				}
			} else {
				// 获取显示位置信息
				position.setMsg(str);
				// 获取位置
				String textLocation = getTextLocation(position.getTextLocation(), 0, 0f);
				position.setTextLocation(textLocation);
				list.add(position);
			}
		}
		return list;
	}

	/**
	 * 获取换行数据模版信息
	 *
	 * @param contentJson 总json
	 * @param key         字段key
	 * @param str         需要显示信息
	 * @param maxLength   单行显示最大长度
	 * @return 处理换行后的模版信息
	 */
	private List<PDFTemplatePosition> getFieldList(JSONObject contentJson, String key, String str, int maxLength) {
		// For non-remark fields the first line is moved up by (n-1) times LINE_SPACING and each
		// further line placed 3 mm lower, so the block keeps its anchor; remarks start at the
		// template position and run downward.
		List<String> dataList = EInvoicePdfUtils.subStringByChineseLength(str, maxLength, true);
		float diffY = 0;
		// 备注字段不需要向上偏移
		if (!key.equals("remark")) {
			diffY = (dataList.size() - 1) * FullDigitalEInvoiceConstant.LINE_SPACING;
		}
		List<PDFTemplatePosition> fieldInfoList = new ArrayList<>(8);
		for (String remarkStr : dataList) {
			fieldInfoList.add(getContentPositionByXmlAndStrWithDiff(remarkStr, key, contentJson, 0, diffY));
			diffY -= EInvoicePdfUtils.getPxByMm(3);
		}
		return fieldInfoList;
	}

	/**
	 * 增加负数标识
	 *
	 * @param contentJson 模板内容
	 * @param dataJson 业务数据
	 * @param list 业务字段
	 */
	private void setNegativeMark(JSONObject contentJson, JSONObject dataJson, List<PDFTemplatePosition> list) {
		BigDecimal totalAmount = BigDecimalUtil.getJsonBigDecimalVal(dataJson.getString("totalAmount"));
		if (totalAmount.compareTo(BigDecimal.ZERO) < 0) {
			PDFTemplatePosition currentPosition = this.getContentPositionByXmlAndStr(
					null, "negativeMark", contentJson, 0);
			list.add(currentPosition);
		}
	}

	/**
	 * 根据模版内容获取元素信息
	 *
	 * @param dataJson        明细数据
	 * @param key             字段key
	 * @param positionJson    发票位置json
	 * @param currentPageSize 当前页行数
	 */
	private PDFTemplatePosition getContentPositionByXml(JSONObject dataJson, String key, JSONObject positionJson, int currentPageSize) {
		return getContentPositionByXmlAndStr(dataJson.getString(key), key, positionJson, currentPageSize);
	}

	private PDFTemplatePosition getContentPositionByXmlAndStr(String str, String key, JSONObject positionJson, int currentPageSize) {
		return getContentPositionByXmlAndStrWithDiff(str, key, positionJson, currentPageSize, 0);
	}

	/**
	 * 根据模版内容获取元素信息
	 * @param str             内容数据
	 * @param key             字段key
	 * @param positionJson    发票位置json
	 * @param currentPageSize 当前页行数
	 * @param diffY           Y轴偏移
	 */
	private PDFTemplatePosition getContentPositionByXmlAndStrWithDiff(String str, String key, JSONObject positionJson,
			int currentPageSize, float diffY) {
		PDFTemplatePosition position = JSONObject.toJavaObject(positionJson.getJSONObject(key), PDFTemplatePosition.class);
		if (position == null) {
			return null;
		}
		if (str != null) {
			position.setMsg(str);
		}
		// 获取位置
		String textLocation = this.getTextLocation(position.getTextLocation(), currentPageSize, diffY);
		position.setTextLocation(textLocation);
		return position;
	}

	/**
	 * 获取多列数据
	 *
	 * @param textLocation    位置
	 * @param currentPageSize 当前页行数
	 * @param diffY           Y轴偏移
	 */
	private String getTextLocation(String textLocation, int currentPageSize, float diffY) {
		// Returns the location unchanged when there is neither a row nor an offset. Otherwise y
		// gets the offset and, for a positive row count, is lowered by row times LINE_SPACING mm;
		// values after y are kept, so "100,500,12" stays a three-part string.
		if (currentPageSize > 0 || BigDecimal.valueOf(diffY).compareTo(BigDecimal.ZERO) != 0) {
			StringBuilder textLocationBd = new StringBuilder();
			String[] textLocationArr = textLocation.split(",");
			diffY = Float.parseFloat(textLocationArr[1]) + diffY;
			if (currentPageSize > 0) {
				diffY = diffY - EInvoicePdfUtils.getPxByMm(FullDigitalEInvoiceConstant.LINE_SPACING * currentPageSize);
			}
			textLocationBd.append(textLocationArr[0]).append(',').append(diffY);
			if (textLocationArr.length > 2) {
				for (int i = 2; i < textLocationArr.length; i++) {
					textLocationBd.append(',').append(textLocationArr[i]);
				}
			}
			textLocation = textLocationBd.toString();
		}

		return textLocation;
	}

	/**
	 * 根据行数获取位置信息
	 *
	 * @param contentJson     固定json模版
	 * @param currentPageSize 当前页行数
	 */
	private String getTextLocationByXml(JSONObject contentJson, int currentPageSize) {
		// Same row shift as getTextLocation without an extra offset; row 0 returns the stored
		// location.
		String textLocation = contentJson.getString("textLocation");
		if (currentPageSize > 0) {
			StringBuilder sb = new StringBuilder();
			String[] textLocationArr = textLocation.split(",");
			float diffY = Float.parseFloat(textLocationArr[1]);
			if (currentPageSize > 0) {
				diffY = diffY - EInvoicePdfUtils.getPxByMm(FullDigitalEInvoiceConstant.LINE_SPACING * currentPageSize);
			}
			sb.append(textLocationArr[0]).append(',').append(diffY);
			if (textLocationArr.length > 2) {
				for (int i = 2; i < textLocationArr.length; i++) {
					sb.append(',').append(textLocationArr[i]);
				}
			}
			return sb.toString();
		} else {
			return textLocation;
		}
	}

	/**
	 * 获取页码信息
	 */
	private List<PDFTemplatePosition> getPageNoList(PDFTemplatePosition pageNoPosition, int pageNum, int currentPageNo) {
		// Works on a clone so the shared template message keeps its A and B placeholders for later
		// pages.
		PDFTemplatePosition currentPosition = (PDFTemplatePosition) JsonUtils.clone(pageNoPosition);
		//获取页码模板内容
		String msg = currentPosition.getMsg();
		//A/B替换
		msg = msg.replace("A", String.valueOf(pageNum));
		msg = msg.replace("B", String.valueOf(currentPageNo));

		String textLocation = currentPosition.getTextLocation();
		String[] textLocationArr = textLocation.split(",");
		// Two-digit totals move the text 4.1 left, plus another 4.2 when the current page is also
		// two digits; in that case only x and y are kept.
		if (pageNum >= 10) {
			float ymX = Float.parseFloat(textLocationArr[0]) - 4.1f;
			if (currentPageNo >= 10) {
				ymX -= 4.2f;
			}
			textLocation = ymX + "," + textLocationArr[1];
		}
		currentPosition.setMsg(msg);
		currentPosition.setTextLocation(textLocation);
		List<PDFTemplatePosition> pageNoList = new ArrayList<>(1);
		pageNoList.add(currentPosition);
		return pageNoList;
	}

	/**
	 * 获取文本数据 - 备注
	 */
	private List<List<PDFTemplatePosition>> getRemarkList(JSONObject contentJson, String remark) {

		//备注信息按照每行61个字符截取显示
		List<String> remarkDetailList = EInvoicePdfUtils.subStringByChineseLength(remark, 61, true);
		// Remark lines wrap at 61 characters; page 0 uses the first-page line height and row
		// limit, and later pages use the wider spacing and a larger limit.
		float diffY = 0;
		List<List<PDFTemplatePosition>> remarkPositionList = new ArrayList<>(8);
		List<PDFTemplatePosition> remarkList = new ArrayList<>(8);
		// 是否首页，首页6行，非首页66行
		boolean firstPage = true;
		int pageSize = 0;
		float firstLineHigh = EInvoicePdfUtils.getPxByMm(FullDigitalEInvoiceConstant.FIRST_REMARK_LINE_SPACING_FLOAT);
		float moreLineHigh = EInvoicePdfUtils.getPxByMm(FullDigitalEInvoiceConstant.MORE_REMARK_LINE_SPACING_FLOAT);
		for (String remarkStr : remarkDetailList) {
			remarkList.add(getContentPositionByXmlAndStrWithDiff(remarkStr, "remark", contentJson, 0, diffY));
			// 首页和非首页行高不同
			diffY -= firstPage ? firstLineHigh : moreLineHigh;
			pageSize++;
			// 判断首页是否满6行/非首页满66行
			if ((pageSize == FullDigitalEInvoiceConstant.FIRST_REMARK_LINE_NUM_INT && firstPage) || pageSize == FullDigitalEInvoiceConstant.MORE_REMARK_LINE_NUM_INT) {
				remarkPositionList.add(remarkList);
				pageSize = 0;
				// 换页后重置起始位置
				diffY = EInvoicePdfUtils.getPxByMm(8);
				firstPage = false;
				remarkList = new ArrayList<>(8);
			}
		}
		// Leftover lines form a final partial page, and a null or empty remark yields an empty
		// list.
		if (!remarkList.isEmpty()) {
			remarkPositionList.add(remarkList);
		}
		return remarkPositionList;
	}

	/**
	 * 获取右侧竖线路由信息
	 *
	 * @param templateJson 字段元素信息
	 * @return 右侧竖线位置信息
	 */
	private RightLinePosition getRightLinePosition(JSONObject templateJson) {
		// The top and bottom line templates are read once per build; setRightLine rewrites their
		// paths on each page.
		JSONObject rightLine = templateJson.getJSONObject("RIGHT_LINE");
		PDFTemplatePosition topPosition = JSONObject.toJavaObject(rightLine.getJSONObject(FullDigitalEInvoiceConstant.STR_TOP), PDFTemplatePosition.class);
		PDFTemplatePosition bottomPosition = JSONObject.toJavaObject(rightLine.getJSONObject(FullDigitalEInvoiceConstant.STR_BOTTOM), PDFTemplatePosition.class);
		return new RightLinePosition(topPosition, bottomPosition);
	}
}
