/*
 * Holds the values for an e-invoice QR code as plain strings: a check address, a version, a
 * ciphertext block and the invoice fields under the EXPRESS_ prefix. Each field has one getter and
 * one setter that store and return the value as given. The class does no parsing, formatting or
 * validation, and the order of setter calls does not matter.
 */
package kd.imc.bdm.file.fpy.model.qrcode;

/**
 * Fields marked as required are not checked here. Every field starts as null and stays null until
 * its setter is called, so code that builds a QR payload must fill the required ones itself.
 */
public class QrcodeBean {
	//必填--调用查验验证的地址
	private String URL_checkEInvoice;
	//必填--电子发票版本号
	private String HEAD_version;
	// 必填--密文数据内容
	private String CIPHERTEXT_data;

	// 必填--电子发票类型
	private String EXPRESS_eInvoiceType;
	// 必填--电子发票代码
	private String EXPRESS_eInvoiceCode;
	// 必填--电子发票号码
	private String EXPRESS_EInvoiceNo;
	// 必填--开票日期
	private String EXPRESS_billingDate;
	// 必填--开票金额
	private String EXPRESS_billingAmount;
	// 选填--合计税额
	private String EXPRESS_totalTax;
	//选填--销方识别号
	private String EXPRESS_sellerTaxNo;
	//选填--购方识别号
	private String EXPRESS_buyerTaxNo;
	// 必填--校验码
	private String EXPRESS_checkCode;

	public String getURL_checkEInvoice() {
		return URL_checkEInvoice;
	}

	public void setURL_checkEInvoice(String uRL_checkEInvoice) {
		URL_checkEInvoice = uRL_checkEInvoice;
	}

	public String getHEAD_version() {
		return HEAD_version;
	}

	public void setHEAD_version(String hEAD_version) {
		HEAD_version = hEAD_version;
	}

	public String getCIPHERTEXT_data() {
		return CIPHERTEXT_data;
	}

	public void setCIPHERTEXT_data(String cIPHERTEXT_data) {
		CIPHERTEXT_data = cIPHERTEXT_data;
	}

	public String getEXPRESS_eInvoiceCode() {
		return EXPRESS_eInvoiceCode;
	}

	public void setEXPRESS_eInvoiceCode(String eXPRESS_eInvoiceCode) {
		EXPRESS_eInvoiceCode = eXPRESS_eInvoiceCode;
	}

	/**
	 * These accessor names keep the capital E of EXPRESS_EInvoiceNo, unlike EXPRESS_eInvoiceCode
	 * and EXPRESS_eInvoiceType, so any mapping by property name must use these exact spellings.
	 */
	public String getEXPRESS_EInvoiceNo() {
		return EXPRESS_EInvoiceNo;
	}

	public void setEXPRESS_EInvoiceNo(String eXPRESS_EInvoiceNo) {
		EXPRESS_EInvoiceNo = eXPRESS_EInvoiceNo;
	}

	public String getEXPRESS_billingDate() {
		return EXPRESS_billingDate;
	}

	public void setEXPRESS_billingDate(String eXPRESS_billingDate) {
		EXPRESS_billingDate = eXPRESS_billingDate;
	}

	public String getEXPRESS_billingAmount() {
		return EXPRESS_billingAmount;
	}

	public void setEXPRESS_billingAmount(String eXPRESS_billingAmount) {
		EXPRESS_billingAmount = eXPRESS_billingAmount;
	}

	/**
	 * EXPRESS_totalTax is kept as text like the billing amount, so a value such as "13.00" is
	 * stored exactly as passed and nothing is summed with EXPRESS_billingAmount.
	 */
	public String getEXPRESS_totalTax() {
		return EXPRESS_totalTax;
	}

	public void setEXPRESS_totalTax(String eXPRESS_totalTax) {
		EXPRESS_totalTax = eXPRESS_totalTax;
	}

	public String getEXPRESS_sellerTaxNo() {
		return EXPRESS_sellerTaxNo;
	}

	public void setEXPRESS_sellerTaxNo(String eXPRESS_sellerTaxNo) {
		EXPRESS_sellerTaxNo = eXPRESS_sellerTaxNo;
	}

	public String getEXPRESS_buyerTaxNo() {
		return EXPRESS_buyerTaxNo;
	}

	public void setEXPRESS_buyerTaxNo(String eXPRESS_buyerTaxNo) {
		this.EXPRESS_buyerTaxNo = eXPRESS_buyerTaxNo;
	}

	public String getEXPRESS_checkCode() {
		return EXPRESS_checkCode;
	}

	public void setEXPRESS_checkCode(String eXPRESS_checkCode) {
		EXPRESS_checkCode = eXPRESS_checkCode;
	}

	public String getEXPRESS_eInvoiceType() {
		return EXPRESS_eInvoiceType;
	}

	public void setEXPRESS_eInvoiceType(String eXPRESS_eInvoiceType) {
		this.EXPRESS_eInvoiceType = eXPRESS_eInvoiceType;
	}

}
