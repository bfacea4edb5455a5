/*
 * Describes one sold property entry as eight string fields with plain getters and setters; it is
 * the element type of the sales list in FullDigitalEInvoiceXml.
 */
package kd.imc.bdm.file.fpy.model.xml;

/**
 * All values, the two money fields included, are text, so nothing is rounded, parsed or compared
 * here. Every field is null until its setter runs.
 */
public class RealEstateSalesItem {
    /**
     * 不动产权证号码
     **/
    private String houseTitleCertificateNumber;
    /**
     * 不动产详细地址
     **/
    private String realEstateAddress;
    /**
     * 不动产单元代码
     **/
    private String realEstateUnitNumber;
    /**
     * 商品房网签合同备案编号
     **/
    private String realOnlineContracteNo;
    /**
     * 实际成交含税金额
     **/
    private String actualTransactionAmountIncludingTax;
    /**
     * 项目编号
     **/
    private String landValueAddedTaxProjectNumber;
    /**
     * 跨地（市）标识
     **/
    private String crossRegionIdentifier;
    /**
     * 核定计税价格
     */
    private String approvedTaxPrice;


    /**
     * These accessor names follow the field name realOnlineContracteNo as spelled, so any mapping
     * by property name must use that spelling.
     */
    public String getRealOnlineContracteNo() {
        return realOnlineContracteNo;
    }

    public void setRealOnlineContracteNo(String realOnlineContracteNo) {
        this.realOnlineContracteNo = realOnlineContracteNo;
    }

    public String getHouseTitleCertificateNumber() {
        return houseTitleCertificateNumber;
    }

    public void setHouseTitleCertificateNumber(String houseTitleCertificateNumber) {
        this.houseTitleCertificateNumber = houseTitleCertificateNumber;
    }

    public String getRealEstateAddress() {
        return realEstateAddress;
    }

    public void setRealEstateAddress(String realEstateAddress) {
        this.realEstateAddress = realEstateAddress;
    }

    public String getRealEstateUnitNumber() {
        return realEstateUnitNumber;
    }

    public void setRealEstateUnitNumber(String realEstateUnitNumber) {
        this.realEstateUnitNumber = realEstateUnitNumber;
    }

    /**
     * The actual transaction amount and the approved tax price have no link between them. Setting
     * "1050000.00" here leaves approvedTaxPrice as it was, for example still null.
     */
    public String getActualTransactionAmountIncludingTax() {
        return actualTransactionAmountIncludingTax;
    }

    public void setActualTransactionAmountIncludingTax(String actualTransactionAmountIncludingTax) {
        this.actualTransactionAmountIncludingTax = actualTransactionAmountIncludingTax;
    }

    /**
     * The project number and cross-region flag share names with ConstructionServicesItem but
     * belong to this entry alone, so each sales item in a list carries its own copy.
     */
    public String getLandValueAddedTaxProjectNumber() {
        return landValueAddedTaxProjectNumber;
    }

    public void setLandValueAddedTaxProjectNumber(String landValueAddedTaxProjectNumber) {
        this.landValueAddedTaxProjectNumber = landValueAddedTaxProjectNumber;
    }

    public String getCrossRegionIdentifier() {
        return crossRegionIdentifier;
    }

    public void setCrossRegionIdentifier(String crossRegionIdentifier) {
        this.crossRegionIdentifier = crossRegionIdentifier;
    }

    public String getApprovedTaxPrice() {
        return approvedTaxPrice;
    }

    public void setApprovedTaxPrice(String approvedTaxPrice) {
        this.approvedTaxPrice = approvedTaxPrice;
    }
}
