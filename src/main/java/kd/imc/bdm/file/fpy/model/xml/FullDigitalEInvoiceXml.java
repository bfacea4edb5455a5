/*
 * Extends FullDigitalEInvoice with the extra data of the XML form of an invoice: taxpayer
 * classification codes, seller and buyer contact and bank details, and references to a reversed
 * invoice. It also holds nested detail objects for construction services, real-estate sales and
 * leases, vehicle and vessel tax, tractors and harvesters, co-buyers and extra tax service
 * entries. Everything is stored as given through getter and setter pairs, and no field is derived
 * from another. Nothing here validates, so any consistency between fields is up to the code that
 * fills the object.
 */
package kd.imc.bdm.file.fpy.model.xml;

import java.util.List;

import kd.imc.bdm.common.dto.allelespecial.BillCoBuyerItemVo;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;

/**
 * 全电发票xml实体
 */
public class FullDigitalEInvoiceXml extends FullDigitalEInvoice {

    /**
     * 纳税人类型
     */
    private String taxpayerType;
    /**
     * 销售方经营业务类型
     */
    private String businessSectorType;
    /**
     * 发票发行方式
     */
    private String invoiceIssuanceMethod;
    /**
     * 消费税纳税人类型
     */
    private String consumptionTaxpayerType;
    /**
     * 出口企业分类
     */
    private String exportEnterpriseClassification;
    /**
     * 销售方征收方式
     */
    private String specificTaxationMethod;
    /**
     * 纳税人信用等级
     */
    private String taxpayerCreditGrade;
    /**
     * 销售方地址
     */
    private String salerAddr;
    /**
     * 销售方电话
     */
    private String salerTelNum;
    /**
     * 销售方银行名称
     */
    private String salerBankName;
    /**
     * 销售方银行账号
     */
    private String salerBankAccNum;
    /**
     * 购买方地址
     */
    private String buyerAddr;
    /**
     * 购买方电话
     */
    private String buyerTelNum;

    /**
     * 购买方银行名称
     */
    private String buyerBankName;

    /**
     * 购买方银行账号
     */
    private String buyerBankAccNum;
    /**
     * 经办人姓名
     */
    private String buyerHandlingName;

    /**
     * 建筑服务项目
     **/
    private ConstructionServicesItem constructionServicesItem;
    /**
     * 不动产销售清单
     **/
    private List<RealEstateSalesItem> realEstateSalesItems;

    /**
     * 共同购买方
     */
    private List<BillCoBuyerItemVo> coBuyerItems;

    /**
     * 不动产租赁清单
     */
    private RealEstateLeaseItem realEstateLeasingItem;

    /**
     * 车船税信息
     */
    private TaxationOfVehicleAndVesselUseTax taxationOfVehicleAndVesselUseTax;

    /**
     * 拖拉机和联合收割机信息
     */
    private TractorandHarvesterItem tractorandHarvesterItem;

    /**
     * 扣除额
     */
    private String deduction;
    /**
     * 含税销售额
     */
    private String salesIncludingTax;
    /**
     * 被冲红发票代码
     * */
    private String originalInvoiceCode;
    /**
     * 被冲红发票号码
     * */
    private String creditNoteNumber;

    /** 税务增值业务信息 **/
    private List<EtaxInvoiceExtraInfo> etaxInvoiceExtraInfos;
    /** 平台编码 **/
    private String ptbh;

    /**
     * 不动产租赁清单集合
     */
    private List<RealEstateLeaseItem> realEstateLeasesItems;
    /**
     * Classification codes such as taxpayer type, issuance method and credit grade are plain
     * strings, and the class does not limit them to any set of values, so an unknown code is
     * stored unchanged.
     */
    public String getTaxpayerType() {
        return taxpayerType;
    }

    public void setTaxpayerType(String taxpayerType) {
        this.taxpayerType = taxpayerType;
    }

    public String getBusinessSectorType() {
        return businessSectorType;
    }

    public void setBusinessSectorType(String businessSectorType) {
        this.businessSectorType = businessSectorType;
    }

    public String getInvoiceIssuanceMethod() {
        return invoiceIssuanceMethod;
    }

    public void setInvoiceIssuanceMethod(String invoiceIssuanceMethod) {
        this.invoiceIssuanceMethod = invoiceIssuanceMethod;
    }

    public String getConsumptionTaxpayerType() {
        return consumptionTaxpayerType;
    }

    public void setConsumptionTaxpayerType(String consumptionTaxpayerType) {
        this.consumptionTaxpayerType = consumptionTaxpayerType;
    }

    public String getExportEnterpriseClassification() {
        return exportEnterpriseClassification;
    }

    public void setExportEnterpriseClassification(String exportEnterpriseClassification) {
        this.exportEnterpriseClassification = exportEnterpriseClassification;
    }

    public String getSpecificTaxationMethod() {
        return specificTaxationMethod;
    }

    public void setSpecificTaxationMethod(String specificTaxationMethod) {
        this.specificTaxationMethod = specificTaxationMethod;
    }

    public String getTaxpayerCreditGrade() {
        return taxpayerCreditGrade;
    }

    public void setTaxpayerCreditGrade(String taxpayerCreditGrade) {
        this.taxpayerCreditGrade = taxpayerCreditGrade;
    }

    /**
     * Seller and buyer address, phone and bank values are separate fields for each party, so
     * setting a seller value never touches the matching buyer value.
     */
    public String getSalerAddr() {
        return salerAddr;
    }

    public void setSalerAddr(String salerAddr) {
        this.salerAddr = salerAddr;
    }

    public String getSalerTelNum() {
        return salerTelNum;
    }

    public void setSalerTelNum(String salerTelNum) {
        this.salerTelNum = salerTelNum;
    }

    public String getSalerBankName() {
        return salerBankName;
    }

    public void setSalerBankName(String salerBankName) {
        this.salerBankName = salerBankName;
    }

    public String getSalerBankAccNum() {
        return salerBankAccNum;
    }

    public void setSalerBankAccNum(String salerBankAccNum) {
        this.salerBankAccNum = salerBankAccNum;
    }

    public String getBuyerAddr() {
        return buyerAddr;
    }

    public void setBuyerAddr(String buyerAddr) {
        this.buyerAddr = buyerAddr;
    }

    public String getBuyerTelNum() {
        return buyerTelNum;
    }

    public void setBuyerTelNum(String buyerTelNum) {
        this.buyerTelNum = buyerTelNum;
    }

    public String getBuyerBankName() {
        return buyerBankName;
    }

    public void setBuyerBankName(String buyerBankName) {
        this.buyerBankName = buyerBankName;
    }

    public String getBuyerBankAccNum() {
        return buyerBankAccNum;
    }

    public void setBuyerBankAccNum(String buyerBankAccNum) {
        this.buyerBankAccNum = buyerBankAccNum;
    }

    public String getBuyerHandlingName() {
        return buyerHandlingName;
    }

    public void setBuyerHandlingName(String buyerHandlingName) {
        this.buyerHandlingName = buyerHandlingName;
    }

    /**
     * Returns the held ConstructionServicesItem itself, or null when none was set. Only the
     * reference is stored, so changes made through the returned object show up in this invoice.
     */
    public ConstructionServicesItem getConstructionServicesItem() {
        return constructionServicesItem;
    }

    public void setConstructionServicesItem(ConstructionServicesItem constructionServicesItem) {
        this.constructionServicesItem = constructionServicesItem;
    }

    /**
     * Returns the stored list reference, so adding or removing items through it changes this
     * object. It returns null, not an empty list, until setRealEstateSalesItems is called.
     */
    public List<RealEstateSalesItem> getRealEstateSalesItems() {
        return realEstateSalesItems;
    }

    /**
     * Co-buyer entries use BillCoBuyerItemVo from the common DTO package rather than a type from
     * this xml package. The list is stored and returned by reference like the other lists.
     */
    public List<BillCoBuyerItemVo> getCoBuyerItems() {
        return this.coBuyerItems;
    }

    public void setCoBuyerItems(List<BillCoBuyerItemVo> coBuyerItems) {
        this.coBuyerItems = coBuyerItems;
    }

    public void setRealEstateSalesItems(List<RealEstateSalesItem> realEstateSalesItems) {
        this.realEstateSalesItems = realEstateSalesItems;
    }

    /**
     * realEstateLeasingItem holds a single lease entry, while realEstateLeasesItems further down
     * holds a list of them. The two fields are independent, so a reader of lease data may need to
     * check both, and setting one leaves the other as it was.
     */
    public RealEstateLeaseItem getRealEstateLeasingItem() {
        return realEstateLeasingItem;
    }

    public void setRealEstateLeasingItem(RealEstateLeaseItem realEstateLeasingItem) {
        this.realEstateLeasingItem = realEstateLeasingItem;
    }

    /**
     * Vehicle and vessel tax data is one nested object, so this class carries at most one such
     * block; null means the block was not supplied.
     */
    public TaxationOfVehicleAndVesselUseTax getTaxationOfVehicleAndVesselUseTax() {
        return taxationOfVehicleAndVesselUseTax;
    }

    public void setTaxationOfVehicleAndVesselUseTax(TaxationOfVehicleAndVesselUseTax taxationOfVehicleAndVesselUseTax) {
        this.taxationOfVehicleAndVesselUseTax = taxationOfVehicleAndVesselUseTax;
    }

    /**
     * Tractor and harvester data is also a single nested object and is null when absent.
     */
    public TractorandHarvesterItem getTractorandHarvesterItem() {
        return tractorandHarvesterItem;
    }

    public void setTractorandHarvesterItem(TractorandHarvesterItem tractorandHarvesterItem) {
        this.tractorandHarvesterItem = tractorandHarvesterItem;
    }

    /**
     * Deduction and tax-inclusive sales are strings, so a deduction of "200.00" against sales of
     * "1000.00" is neither subtracted nor checked here. Any arithmetic needs parsing by the
     * caller.
     */
    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getSalesIncludingTax() {
        return salesIncludingTax;
    }

    public void setSalesIncludingTax(String salesIncludingTax) {
        this.salesIncludingTax = salesIncludingTax;
    }

    /**
     * The original invoice code and the reversed invoice number are set independently, and nothing
     * here requires them to be set together.
     */
    public String getOriginalInvoiceCode() {
        return originalInvoiceCode;
    }

    public void setOriginalInvoiceCode(String originalInvoiceCode) {
        this.originalInvoiceCode = originalInvoiceCode;
    }

    public String getCreditNoteNumber() {
        return creditNoteNumber;
    }

    public void setCreditNoteNumber(String creditNoteNumber) {
        this.creditNoteNumber = creditNoteNumber;
    }

    public String getPtbh(){
        return ptbh;
    }

    public void setPtbh(String ptbh){
        this.ptbh = ptbh;
    }

    /**
     * Each entry is a RealEstateLeaseItem, the same type as the single lease field, and nothing
     * here stops one item object from being placed in both.
     */
    public List<RealEstateLeaseItem> getRealEstateLeasesItems() {
        return realEstateLeasesItems;
    }

    public void setRealEstateLeasesItems(List<RealEstateLeaseItem> realEstateLeasesItems) {
        this.realEstateLeasesItems = realEstateLeasesItems;
    }

    /**
     * Extra tax-service entries are a list of EtaxInvoiceExtraInfo stored by reference. Null means
     * none were set, while an empty list is kept as empty.
     */
    public List<EtaxInvoiceExtraInfo> getEtaxInvoiceExtraInfos() {
        return etaxInvoiceExtraInfos;
    }

    public void setEtaxInvoiceExtraInfos(List<EtaxInvoiceExtraInfo> etaxInvoiceExtraInfos) {
        this.etaxInvoiceExtraInfos = etaxInvoiceExtraInfos;
    }
}
