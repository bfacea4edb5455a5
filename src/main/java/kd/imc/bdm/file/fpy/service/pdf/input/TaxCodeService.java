/*
 * Builds the bean that PDF invoice rendering consumes from a request object and a loose props map.
 * taxCode hands a new PdfProduceBean to mapToBean. mapToBean copies invoice header values from
 * props into a new RESPONSE_FPKJ and copies the template, image and flags into the bean. It then
 * attaches the request's header and item lists. While filling the response, mapToBean calls
 * generateTwoDimCode, which builds a QrcodeBean from the same props and stores QrcodeUtil's string
 * as EWM.
 */
package kd.imc.bdm.file.fpy.service.pdf.input;

import com.lowagie.text.Image;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.imc.bdm.file.fpy.constants.SystemConfig;
import kd.imc.bdm.file.fpy.model.protocol.PdfProduceBean;
import kd.imc.bdm.file.fpy.model.protocol.REQUEST_COMMON_FPKJ;
import kd.imc.bdm.file.fpy.model.protocol.RESPONSE_FPKJ;
import kd.imc.bdm.file.fpy.model.qrcode.QrcodeBean;
import kd.imc.bdm.file.util.DateUtils;
import kd.imc.bdm.file.util.Handle;
import kd.imc.bdm.file.util.MathUtil;
import kd.imc.bdm.file.util.QrcodeUtil;

public class TaxCodeService {
	private static final Log logger = LogFactory.getLog(TaxCodeService.class);

	/**
	 * props must hold FP_DM, FP_HM and HJBHSJE, because generateTwoDimCode calls toString on them
	 * and a missing key throws NullPointerException.
	 */
	public PdfProduceBean taxCode(REQUEST_COMMON_FPKJ common_fpkj, Map<String, Object> props) {

		PdfProduceBean pdfProduceBean = new PdfProduceBean();
		pdfProduceBean = mapToBean(pdfProduceBean, common_fpkj, props);

		return pdfProduceBean;
	}

	
	@SuppressWarnings("deprecation")
	private PdfProduceBean mapToBean(PdfProduceBean pdfProduceBean, REQUEST_COMMON_FPKJ common_fpkj,
			Map<String, Object> props) {
		logger.info("开始转换......");
		RESPONSE_FPKJ response_fpkj = new RESPONSE_FPKJ();
		// Each value is cast straight to String, so a non-String value throws ClassCastException,
		// while an absent key just leaves the field null.
		response_fpkj.setJYM((String) props.get("JYM"));
		response_fpkj.setFP_HM((String) props.get("FP_HM"));
		response_fpkj.setFP_DM((String) props.get("FP_DM"));
		response_fpkj.setFWMW((String) props.get("FWMW"));
		response_fpkj.setSSYF((String) props.get("SSYF"));
		response_fpkj.setKPRQ((String) props.get("KPRQ"));
		response_fpkj.setHJBHSJE((String) props.get("HJBHSJE"));
		// The total tax is read from the key HJSE, which differs from the setter's name.
		response_fpkj.setSehj((String) props.get("HJSE"));
		// The QR content comes from props, not from response_fpkj, so it carries the reformatted
		// amount while HJBHSJE above stays raw.
		response_fpkj.setEWM(generateTwoDimCode(props));
		String JQBH = (String) props.get("jqbh");
		// 模板路径、图片、发票类型等从参数中取出
		
		pdfProduceBean.setTemplatePath((String) props.get("templatePath"));
		pdfProduceBean.setImage((Image) props.get("image"));
		pdfProduceBean.setInvoiceType((String) props.get("invoiceType"));
		pdfProduceBean.setTag((String) props.get("tag"));
		pdfProduceBean.setBlockchain((String) props.get("blockchain"));
		pdfProduceBean.setInventoryFlag((String) props.get("inventoryFlag"));
		
		
		pdfProduceBean.setJQBH(JQBH);
		pdfProduceBean.setCOMMON_FPKJ_FPT(common_fpkj.getCOMMON_FPKJ_FPT());
		pdfProduceBean.setCOMMON_FPKJ_XMXXS(common_fpkj.getCOMMON_FPKJ_XMXXS());
		
		pdfProduceBean.setRESPONSE_FPKJ(response_fpkj);
		return pdfProduceBean;
	}

	private String generateTwoDimCode(Map<String, Object> props) {
		QrcodeBean qrcode = new QrcodeBean();
		qrcode.setHEAD_version(SystemConfig.QRCODE_VERSION);
		// The type is fixed and ignores the invoiceType value in props.
		qrcode.setEXPRESS_eInvoiceType("10");
		qrcode.setEXPRESS_eInvoiceCode(props.get("FP_DM").toString());
		qrcode.setEXPRESS_EInvoiceNo(props.get("FP_HM").toString());
		String HJBHSJE = props.get("HJBHSJE").toString();
		try {
			// If parsing or formatting fails, the raw text is kept, so the amount is never
			// missing, only possibly unformatted.
			HJBHSJE = MathUtil.formatDoubleDigit(Double.parseDouble(HJBHSJE));
		} catch (Exception e) {
			logger.error("--线程（ID：" + Thread.currentThread().getId() + "），格式化合计不含税金额为保留两位小数时发生异常，详情为：", e);
			HJBHSJE = props.get("HJBHSJE").toString();
		}
		qrcode.setEXPRESS_billingAmount(HJBHSJE);

		if (Handle.isNotEmpty(props.get("KPRQ"))) {
			String KPRQ = props.get("KPRQ").toString();
			Date d = null;
			String format = "";
			try {
				// KPRQ longer than 10 characters is parsed with the date-time pattern, otherwise
				// with the date pattern; both results are rewritten with PURE_DATE_PATTERN.
				if (KPRQ.length() > 10) {
					d = DateUtils.parseDate(DateUtils.NORM_DATETIME_PATTERN, KPRQ);
					format = DateUtils.format(d, DateUtils.PURE_DATE_PATTERN);
				} else {
					d = DateUtils.parseDate(DateUtils.NORM_DATE_PATTERN, KPRQ);
					format = DateUtils.format(d, DateUtils.PURE_DATE_PATTERN);
				}
			} catch (ParseException e) {
				// After a parse failure format stays empty, and that empty billing date is still
				// set; an empty KPRQ skips setting the date entirely.
				logger.error("开票日期格式错误：" + KPRQ, e);
			}
			qrcode.setEXPRESS_billingDate(format);
		}

		qrcode.setEXPRESS_checkCode((String) props.get("JYM"));
		return QrcodeUtil.generationQrcode(qrcode);
	}
	
}
