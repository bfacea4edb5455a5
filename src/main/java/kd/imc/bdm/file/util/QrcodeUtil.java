/*
 * Builds the QR code text for an issued invoice. Seven fields from the bean are each followed by a
 * comma, then a CRC computed over that joined text is appended. A CRC encoding failure becomes a
 * business exception with a user error code.
 */
package kd.imc.bdm.file.util;

import java.io.UnsupportedEncodingException;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDBizException;
import kd.imc.bdm.file.fpy.model.qrcode.QrcodeBean;
import kd.imc.bdm.file.fpy.util.CRCUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 开票结果二维码内容生成
 */
public class QrcodeUtil {

    /**
     * 生成二维码内容：版本号,发票种类,发票代码,发票号码,金额,开票日期(yyyyMMdd),校验码, 后接CRC校验值
     *
     * @param qrcodeBean 二维码信息
     * @return 二维码内容
     */
    public static String generationQrcode(QrcodeBean qrcodeBean) {
        String[] fields = {qrcodeBean.getHEAD_version(), qrcodeBean.getEXPRESS_eInvoiceType(),
                qrcodeBean.getEXPRESS_eInvoiceCode(), qrcodeBean.getEXPRESS_EInvoiceNo(),
                qrcodeBean.getEXPRESS_billingAmount(), qrcodeBean.getEXPRESS_billingDate(),
                qrcodeBean.getEXPRESS_checkCode()};
        StringBuilder content = new StringBuilder();
        for (String field : fields) {
            // Null fields become empty, so the field count and comma positions stay fixed. For
            // example, a missing check code still yields a date followed by two commas before the
            // CRC.
            content.append(StringUtils.defaultString(field)).append(',');
        }
        try {
            // The CRC covers the text including the final comma, and is then appended to the same
            // builder.
            return content.append(CRCUtil.getCrc(content.toString())).toString();
        } catch (UnsupportedEncodingException e) {
            throw new KDBizException(new ErrorCode(ErrorType.USER_ERROR_A0400.errcode,
                    ResManager.loadKDString("生成二维码失败，参数编码不支持！", "QRCodeUtil_0",
                            "imc-bdm-file", new Object[0])));
        }
    }
}
