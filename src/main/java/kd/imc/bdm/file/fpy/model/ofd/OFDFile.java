/*
 * Builds an OFD invoice package in memory. A constructor fills the OFD.xml DOM with document info
 * and invoice fields, taken either from a full digital e-invoice or from a JSON record. An
 * OFDDocument is created with this file by createDocument, and package entries collect in the
 * files map through p_AddFile, keyed by path inside the package. flush serializes OFD.xml into
 * that map and then flushes the document, so createDocument must have run first. getData
 * compresses whatever the map holds at that moment, so it belongs after flush.
 */
package kd.imc.bdm.file.fpy.model.ofd;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import kd.bos.dataentity.resource.ResManager;
import kd.imc.bdm.common.util.MD5;
import kd.imc.bdm.file.fpy.enums.InvoiceTypeEnum;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;
import kd.imc.bdm.file.fpy.service.ofd.util.CompressHelperUtils;
import kd.imc.bdm.file.fpy.service.ofd.util.XmlHelperUtils;
import kd.imc.bdm.file.fpy.util.EInvoicePdfUtils;
import kd.imc.bdm.file.fpy.util.MoneyUtil;
import kd.imc.bdm.file.util.DateUtils;

import org.dom4j.Document;
import org.dom4j.Element;

public class OFDFile extends OFDObject{
	
	//记录OFD包内的文件，键为包内路径
	Map<String, byte[]> files;
	/**
	 * Set by either buildOfdInfo and serialized only in flush, so edits made through getBody after
	 * flush reach the package only if flush runs again.
	 */
	private Document ofdXmlDoc = null;
	/**
	 * Hashed from a fresh random UUID, so two files built from the same invoice still get
	 * different DocIDs.
	 */
	private final String docID;
	/**
	 * The ofd:DocBody element, which getBody exposes; DocInfo and DocRoot are its children.
	 */
	private Element bodyNode = null;
	/**
	 * Null until createDocument runs; flush dereferences it through getDocument.
	 */
	private OFDDocument doc = null;
	
	/**
	 * docID and files must be assigned before buildOfdInfo, because it writes this.docID into
	 * DocInfo; called earlier, the final field would still read null.
	 */
	public OFDFile(FullDigitalEInvoice fullDigitalEInvoice){
		this.docID = MD5.md5Hex(UUID.randomUUID().toString());
		this.files = new HashMap<>();
		buildOfdInfo(fullDigitalEInvoice);
	}

	/**
	 * Same order as the other constructor: docID is set before buildOfdInfo reads it.
	 */
	public OFDFile(JSONObject dataJson) {
		this.docID = MD5.md5Hex(UUID.randomUUID().toString());
		this.files = new HashMap<>();
		buildOfdInfo(dataJson);
	}
	
	public Element getBody(){
		return bodyNode;
	}
	
	public OFDDocument getDocument(){
		return doc;
	}
	
	/**
	 * Lazily creates the single OFDDocument, and repeated calls return the same instance, so the
	 * document is bound to this file only once.
	 */
	public OFDDocument createDocument(){
		if (doc == null) {
			doc = new OFDDocument(this);
		}
		return doc;
	}
	
	/**
	 * Compresses the current map, so call it after flush, since OFD.xml only enters the map there;
	 * called earlier, the output lacks OFD.xml.
	 */
	public byte[] getData(){
		return CompressHelperUtils.compress(files,null,"OFD");	
	}
	
	@Override
	public String getPath() {
		return "";
	}
	
	/**
	 * 向OFD包中添加文件
	 * @param name 包内路径
	 * @param byts 文件内容
	 */
	public void p_AddFile(String name,byte[] byts){
		files.put(name,byts);
	}
	
	/**
	 * 在完成所有写入之后会调用
	 */
	@Override
	public void flush() throws IOException{
		//ofdXmlDoc 序列化后放入files 中
		String strOfdPath = "OFD.xml";
		// Serializes the DOM as it stands now, and later changes to it need another flush.
		byte[] bts = XmlHelperUtils.toByteArray(ofdXmlDoc);
		p_AddFile(strOfdPath, bts);
		
		// OFD.xml is added before the document flushes. getDocument returns null unless
		// createDocument ran, which both OFDInvoice constructors ensure.
		getDocument().flush();
	}
	
	private void buildOfdInfo(FullDigitalEInvoice fullDigitalEInvoice) {
		// CreationDate is the build time, not the invoice's issue time; the formatter is local to
		// this call, so no SimpleDateFormat instance is shared.
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat(DateUtils.NORM_DATETIME_PATTERN);
		String dateString = formatter.format(currentTime);

		ofdXmlDoc = XmlHelperUtils.createDocument("ofd:OFD");
		Element root = ofdXmlDoc.getRootElement();
		root.addAttribute("DocType", "OFD");
		root.addAttribute("Version", "1.0");
		// DocBody gets DocInfo first and DocRoot last, after all custom data has been added.
		bodyNode = root.addElement("ofd:DocBody");
		
		Element eleDocInfo = bodyNode.addElement("ofd:DocInfo");
		XmlHelperUtils.addNode(eleDocInfo, "ofd:DocID", this.docID);
		XmlHelperUtils.addNode(eleDocInfo, "ofd:CreationDate", dateString);
		XmlHelperUtils.addNode(eleDocInfo, "ofd:Creator", "Kingdee");
		Element customDatas = eleDocInfo.addElement("ofd:CustomDatas");
		// Each CustomData gets a label and a value; here the labels are fixed text, while the JSON
		// path loads them through ResManager.
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", "发票号码", fullDigitalEInvoice.getInvoiceNo());
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", "销售方纳税人识别号", fullDigitalEInvoice.getSalerTaxNo());
		// toPlainString writes amounts without an exponent, so a value of 1E+3 becomes 1000; a
		// null amount or tax throws here.
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", "合计金额", fullDigitalEInvoice.getInvoiceAmount().toPlainString());
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", "购买方纳税人识别号", fullDigitalEInvoice.getBuyerTaxNo());
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", "合计税额", fullDigitalEInvoice.getTotalTaxAmount().toPlainString());
		// The issue time is formatted with the Chinese date pattern and is kept apart from
		// CreationDate.
		String invoiceDate = DateUtils.format(fullDigitalEInvoice.getIssueTime(), DateUtils.CHINESE_DATE_PATTERN);
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", "开票日期", invoiceDate);
		// DocRoot names Doc_0/Document.xml as the document's entry in the package.
		XmlHelperUtils.addNode(bodyNode, "ofd:DocRoot", "Doc_0/Document.xml");
	}

	private void buildOfdInfo(JSONObject dataJson){
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat(DateUtils.NORM_DATETIME_PATTERN);
		String dateString = formatter.format(currentTime);

		ofdXmlDoc = XmlHelperUtils.createDocument("ofd:OFD");
		Element root = ofdXmlDoc.getRootElement();
		root.addAttribute("DocType", "OFD");
		root.addAttribute("Version", "1.0");
		bodyNode = root.addElement("ofd:DocBody");
		Element eleDocInfo = bodyNode.addElement("ofd:DocInfo");
		XmlHelperUtils.addNode(eleDocInfo, "ofd:DocID", this.docID);
		XmlHelperUtils.addNode(eleDocInfo, "ofd:CreationDate", dateString);
		XmlHelperUtils.addNode(eleDocInfo, "ofd:Creator", "Kingdee");
		Element customDatas = eleDocInfo.addElement("ofd:CustomDatas");
		// invoiceType picks the field set. Comparing from the enum side tolerates a missing key:
		// with invoiceType absent, getString gives null, both checks are false, and CustomDatas
		// stays empty. Any other type also leaves it empty.
		String invoiceType = dataJson.getString("invoiceType");
		if (InvoiceTypeEnum.USED_CAR_INVOICE.getValue().equals(invoiceType)){
			setUserCarInfo(customDatas, dataJson);
		} else if (InvoiceTypeEnum.CAR_VEHICLE_INVOICE.getValue().equals(invoiceType)){
			setVehicleCar(customDatas, dataJson);
		}
		XmlHelperUtils.addNode(bodyNode, "ofd:DocRoot", "Doc_0/Document.xml");
	}

	private void setUserCarInfo(Element customDatas, JSONObject dataJson){
		// The total is formatted once and feeds both the capital and the numeric entries, so the
		// two always come from the same string.
		String totalAmount = EInvoicePdfUtils.getPriceWithScale(dataJson.getBigDecimal("totalAmount"));
		// Labels are loaded from resource keys OFDFile_n; the key, not the fallback text, decides
		// which translation is shown.
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("车价合计（大写）","OFDFile_0","imc-bdm-file",new Object[0]), MoneyUtil.moneyCapital(totalAmount));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("车价合计（小写）","OFDFile_1","imc-bdm-file",new Object[0]), totalAmount);
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("车辆识别代号/车架号码","OFDFile_2","imc-bdm-file",new Object[0]), dataJson.getString("vehicleIdentificationNo"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("车牌照号","OFDFile_3","imc-bdm-file",new Object[0]), dataJson.getString("licensePlateNumber"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("厂牌型号","OFDFile_4","imc-bdm-file",new Object[0]), dataJson.getString("brandModel"));
		// Reads issueTime as a date and reformats it, whereas setVehicleCar copies invoiceDate as
		// a raw string.
		String invoiceDate = DateUtils.format(dataJson.getDate("issueTime"), DateUtils.CHINESE_DATE_PATTERN);
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("开票日期","OFDFile_5","imc-bdm-file",new Object[0]), invoiceDate);
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("开票人","OFDFile_6","imc-bdm-file",new Object[0]), dataJson.getString("drawer"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("经营、拍卖单位","OFDFile_7","imc-bdm-file",new Object[0]), dataJson.getString("auctionName"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("经营、拍卖单位电话","OFDFile_8","imc-bdm-file",new Object[0]), dataJson.getString("auctionPhoneNumber"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("经营、拍卖单位地址","OFDFile_9","imc-bdm-file",new Object[0]), dataJson.getString("auctionAddress"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("经营、拍卖单位税号","OFDFile_10","imc-bdm-file",new Object[0]), dataJson.getString("auctionTaxpayerId"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("经营、拍卖单位开户银行账号","OFDFile_11","imc-bdm-file",new Object[0]), dataJson.getString("auctionBankAccount"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("发票号码","OFDFile_12","imc-bdm-file",new Object[0]), dataJson.getString("invoiceNo"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("登记证号","OFDFile_13","imc-bdm-file",new Object[0]), dataJson.getString("registrationNumber"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("转入地车辆管理所名称","OFDFile_14","imc-bdm-file",new Object[0]), dataJson.getString("vehicleManagementName"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("买方单位/个人","OFDFile_15","imc-bdm-file",new Object[0]), dataJson.getString("buyerName"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("买方单位/个人电话","OFDFile_16","imc-bdm-file",new Object[0]), dataJson.getString("buyerTelNum"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("买方单位/个人地址","OFDFile_17","imc-bdm-file",new Object[0]), dataJson.getString("buyerAddr"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("买方单位代码/身份证号码","OFDFile_18","imc-bdm-file",new Object[0]), dataJson.getString("buyerTaxNo"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("卖方单位代码/身份证号码","OFDFile_19","imc-bdm-file",new Object[0]), dataJson.getString("sellerTaxNo"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("卖方单位/个人","OFDFile_20","imc-bdm-file",new Object[0]), dataJson.getString("sellerName"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("卖方单位/个人电话","OFDFile_21","imc-bdm-file",new Object[0]), dataJson.getString("sellerPhoneNumber"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("卖方单位/个人地址","OFDFile_22","imc-bdm-file",new Object[0]), dataJson.getString("sellerAddress"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData", ResManager.loadKDString("车辆类型","OFDFile_23","imc-bdm-file",new Object[0]), dataJson.getString("vehicleType"));
	}

	private void setVehicleCar(Element customDatas, JSONObject dataJson){
		// Reads its own JSON keys (invoiceNum, salerTaxNum, carNum and so on) instead of the
		// used-car keys, so callers must fill the set that matches invoiceType.
		String totalAmount = EInvoicePdfUtils.getPriceWithScale(dataJson.getBigDecimal("totalAmount"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("发动机号码","OFDFile_24","imc-bdm-file",new Object[0]),dataJson.getString("engineNum"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("吨位","OFDFile_25","imc-bdm-file",new Object[0]),dataJson.getString("totalTon"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("价税合计大写","OFDFile_26","imc-bdm-file",new Object[0]),MoneyUtil.moneyCapital(totalAmount));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("价税合计小写","OFDFile_27","imc-bdm-file",new Object[0]),totalAmount);
		// Unlike totalAmount, the tax, rate and pre-tax amount are copied as given strings,
		// without scaling.
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("增值税税额","OFDFile_28","imc-bdm-file",new Object[0]),dataJson.getString("totalTaxAmount"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("增值税税率或征收率","OFDFile_29","imc-bdm-file",new Object[0]),dataJson.getString("taxRate"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("不含税价小写","OFDFile_30","imc-bdm-file",new Object[0]),dataJson.getString("invoiceAmount"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("主管税务机关及代码","OFDFile_31","imc-bdm-file",new Object[0]),dataJson.getString("taxAuthorityNameAndCode"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("产地","OFDFile_32","imc-bdm-file",new Object[0]),dataJson.getString("producingArea"));
		// Reuses resource keys from setUserCarInfo (OFDFile_4 here, and _6, _5, _12, _23, _2
		// below), so the shared labels translate the same way in both layouts.
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("厂牌型号","OFDFile_4","imc-bdm-file",new Object[0]),dataJson.getString("brandModel"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("商检单号","OFDFile_33","imc-bdm-file",new Object[0]),dataJson.getString("commodityInspectionNum"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("开票人","OFDFile_6","imc-bdm-file",new Object[0]),dataJson.getString("drawer"));
		// invoiceDate goes in unformatted, so it appears exactly as supplied in the JSON.
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("开票日期","OFDFile_5","imc-bdm-file",new Object[0]),dataJson.getString("invoiceDate"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("发票号码","OFDFile_12","imc-bdm-file",new Object[0]),dataJson.getString("invoiceNum"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("合格证号","OFDFile_34","imc-bdm-file",new Object[0]),dataJson.getString("certificateNum"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("进口证明书号","OFDFile_35","imc-bdm-file",new Object[0]),dataJson.getString("importCertificateNum"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("限乘人数","OFDFile_36","imc-bdm-file",new Object[0]),dataJson.getString("limitePeople"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("购买方名称","OFDFile_37","imc-bdm-file",new Object[0]),dataJson.getString("buyerName"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("购买方统一社会信用代码","OFDFile_38","imc-bdm-file",new Object[0]),dataJson.getString("buyerCreditCode"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("销售单位名称","OFDFile_39","imc-bdm-file",new Object[0]),dataJson.getString("salerName"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("销售方地址","OFDFile_40","imc-bdm-file",new Object[0]),dataJson.getString("salerAddr"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("销售方电话","OFDFile_41","imc-bdm-file",new Object[0]),dataJson.getString("salerPhone"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("销售方开户银行","OFDFile_42","imc-bdm-file",new Object[0]),dataJson.getString("salerBank"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("销售方纳税人识别号","OFDFile_43","imc-bdm-file",new Object[0]),dataJson.getString("salerTaxNum"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("销售方账号","OFDFile_44","imc-bdm-file",new Object[0]),dataJson.getString("salerBankAccount"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("车辆类型","OFDFile_23","imc-bdm-file",new Object[0]),dataJson.getString("carType"));
		XmlHelperUtils.addNode(customDatas, "ofd:CustomData",ResManager.loadKDString("车辆识别代号/车架号码","OFDFile_2","imc-bdm-file",new Object[0]),dataJson.getString("carNum"));
	}
}
