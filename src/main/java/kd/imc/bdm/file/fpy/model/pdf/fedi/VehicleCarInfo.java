/*
 * Holds the vehicle, tax authority and seller details for one invoice as eighteen String fields,
 * each tagged with a BeanFieldAnnotation whose dynamicFiled value gives a lowercase key. Values go
 * in and out only through plain getters and setters, which store and return the reference
 * unchanged, with no trimming, null checks or format checks. The key lives in the annotation, not
 * in the field name, so renaming a Java field or its accessors leaves its key as it was.
 */
package kd.imc.bdm.file.fpy.model.pdf.fedi;

import kd.imc.bdm.common.annotation.BeanFieldAnnotation;

public class VehicleCarInfo {
    @BeanFieldAnnotation(dynamicFiled = "vehicletype")
    private String vehicleType;
    @BeanFieldAnnotation(dynamicFiled = "brandmodel")
    private String brandModel;
    @BeanFieldAnnotation(dynamicFiled = "producingarea")
    private String producingArea;
    @BeanFieldAnnotation(dynamicFiled = "certificatenum")
    private String certificateNum;
    @BeanFieldAnnotation(dynamicFiled = "importcertificate")
    private String importCertificate;
    @BeanFieldAnnotation(dynamicFiled = "commodityinspectionnum")
    private String commodityInspectionNum;
    @BeanFieldAnnotation(dynamicFiled = "enginenum")
    private String engineNum;
    /**
     * The key here is vehicleidcode, not the lowercased field name, so matching keys against Java
     * field names would miss this field.
     */
    @BeanFieldAnnotation(dynamicFiled = "vehicleidcode")
    private String vehicleIdentificationCode;
    @BeanFieldAnnotation(dynamicFiled = "taxauthorityname")
    private String taxAuthorityName;
    @BeanFieldAnnotation(dynamicFiled = "taxauthoritycode")
    private String taxAuthorityCode;
    @BeanFieldAnnotation(dynamicFiled = "overtaxcode")
    private String overTaxCode;
    /**
     * Tonnage is kept as text, as are limitePeople and taxRate below; nothing here parses them, so
     * a value such as 1.5 stays the string "1.5" and any arithmetic must parse it first.
     */
    @BeanFieldAnnotation(dynamicFiled = "totalton")
    private String totalTon;
    @BeanFieldAnnotation(dynamicFiled = "limitepeople")
    private String limitePeople;
    /**
     * The key salerphone differs from the field name salerTelNum, as saleraccount and saleraddress
     * do on the next two fields; only salerbankname among the seller keys equals its lowercased
     * field name.
     */
    @BeanFieldAnnotation(dynamicFiled = "salerphone")
    private String salerTelNum;
    @BeanFieldAnnotation(dynamicFiled = "saleraccount")
    private String salerBankAccNum;
    @BeanFieldAnnotation(dynamicFiled = "saleraddress")
    private String salerAddr;
    @BeanFieldAnnotation(dynamicFiled = "salerbankname")
    private String salerBankName;
    /**
     * The rate is stored exactly as passed in, so differently written forms of the same rate are
     * kept apart and nothing here converts between them.
     */
    @BeanFieldAnnotation(dynamicFiled = "taxrate")
    private String taxRate;

    public String getVehicleType() {
        return vehicleType;
    }

    /**
     * Like every setter in this class, it assigns the argument directly, so null is accepted and
     * later returned by the getter.
     */
    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    public String getProducingArea() {
        return producingArea;
    }

    public void setProducingArea(String producingArea) {
        this.producingArea = producingArea;
    }

    public String getCertificateNum() {
        return certificateNum;
    }

    public void setCertificateNum(String certificateNum) {
        this.certificateNum = certificateNum;
    }

    public String getImportCertificate() {
        return importCertificate;
    }

    public void setImportCertificate(String importCertificate) {
        this.importCertificate = importCertificate;
    }

    public String getCommodityInspectionNum() {
        return commodityInspectionNum;
    }

    public void setCommodityInspectionNum(String commodityInspectionNum) {
        this.commodityInspectionNum = commodityInspectionNum;
    }

    public String getEngineNum() {
        return engineNum;
    }

    public void setEngineNum(String engineNum) {
        this.engineNum = engineNum;
    }

    public String getVehicleIdentificationCode() {
        return vehicleIdentificationCode;
    }

    public void setVehicleIdentificationCode(String vehicleIdentificationCode) {
        this.vehicleIdentificationCode = vehicleIdentificationCode;
    }

    public String getTaxAuthorityName() {
        return taxAuthorityName;
    }

    public void setTaxAuthorityName(String taxAuthorityName) {
        this.taxAuthorityName = taxAuthorityName;
    }

    public String getTaxAuthorityCode() {
        return taxAuthorityCode;
    }

    public void setTaxAuthorityCode(String taxAuthorityCode) {
        this.taxAuthorityCode = taxAuthorityCode;
    }

    public String getOverTaxCode() {
        return overTaxCode;
    }

    public void setOverTaxCode(String overTaxCode) {
        this.overTaxCode = overTaxCode;
    }

    public String getTotalTon() {
        return totalTon;
    }

    public void setTotalTon(String totalTon) {
        this.totalTon = totalTon;
    }

    public String getLimitePeople() {
        return limitePeople;
    }

    public void setLimitePeople(String limitePeople) {
        this.limitePeople = limitePeople;
    }

    public String getSalerTelNum() {
        return salerTelNum;
    }

    public void setSalerTelNum(String salerTelNum) {
        this.salerTelNum = salerTelNum;
    }

    public String getSalerBankAccNum() {
        return salerBankAccNum;
    }

    public void setSalerBankAccNum(String salerBankAccNum) {
        this.salerBankAccNum = salerBankAccNum;
    }

    public String getSalerAddr() {
        return salerAddr;
    }

    public void setSalerAddr(String salerAddr) {
        this.salerAddr = salerAddr;
    }

    public String getSalerBankName() {
        return salerBankName;
    }

    public void setSalerBankName(String salerBankName) {
        this.salerBankName = salerBankName;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }
}
