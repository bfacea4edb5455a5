/*
 * Mutable model of one full digital e-invoice: header strings, issue time, buyer and seller,
 * detail items, three totals, remark and drawer, optional transport lists and vehicle blocks, and
 * three flags. Values are stored exactly as set. No field is computed from another, so nothing
 * checks totalAmount against invoiceAmount plus totalTaxAmount. Object fields and lists are null
 * until set, and the booleans start false.
 */
package kd.imc.bdm.file.fpy.model.pdf.fedi;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 全电发票
 */
public class FullDigitalEInvoice {

    /**
     * 发票种类
     */
    private String invoiceType;

    /**
     * 特定业务类型
     */
    private String specialType;

    /**
     * 发票号码
     */
    private String invoiceNo;

    /**
     * 开票日期
     */
    private Date issueTime;

    /**
     * 购买方名称
     */
    private String buyerName;

    /**
     * 购买方纳税人识别号
     */
    private String buyerTaxNo;

    /**
     * 销售方名称
     */
    private String salerName;

    /**
     * 销售方纳税人识别号
     */
    private String salerTaxNo;

    /**
     * 税局代码
     */
    private String taxBureauCode;

    /**
     * 明细
     */
    private List<FullDigitalEInvoiceItem> itemList;

    /**
     * 合计金额
     */
    private BigDecimal invoiceAmount;

    /**
     * 合计税额
     */
    private BigDecimal totalTaxAmount;

    /**
     * 价税合计
     */
    private BigDecimal totalAmount;

    /**
     * 差额征税类型
     */
    private String differenceTaxType;

    /**
     * 备注
     */
    private String remark;

    /**
     * 开票人
     */
    private String drawer;

    /**
     * 货物运输明细
     */
    private List<CargoTransportItem> cargoTransportList;

    /**
     * 旅客运输明细
     */
    private List<PassengerTransportItem> travelerList;

    /**
     * 机动车信息
     */
    private VehicleCarInfo vehicleCar;

    /**
     * 二手车信息
     */
    private UserCarInfo userCar;

    /**
     * 是否测试发票（样票）
     */
    private boolean test;

    /**
     * 是否底账录入数据
     */
    private boolean input;

    /**
     * 是否反向开具
     */
    private boolean reverseIssuance;

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * Stored as a raw string here, while FDEIPositionContent carries the special type as
     * SpecialTypeEnum; no conversion happens in this class.
     */
    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    /**
     * Returns the stored Date object, not a copy, so changing it changes this invoice's issue
     * time.
     */
    public Date getIssueTime() {
        return issueTime;
    }

    public void setIssueTime(Date issueTime) {
        this.issueTime = issueTime;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerTaxNo() {
        return buyerTaxNo;
    }

    public void setBuyerTaxNo(String buyerTaxNo) {
        this.buyerTaxNo = buyerTaxNo;
    }

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getSalerTaxNo() {
        return salerTaxNo;
    }

    public void setSalerTaxNo(String salerTaxNo) {
        this.salerTaxNo = salerTaxNo;
    }

    public String getTaxBureauCode() {
        return taxBureauCode;
    }

    public void setTaxBureauCode(String taxBureauCode) {
        this.taxBureauCode = taxBureauCode;
    }

    /**
     * Null, not an empty list, when never set; the list itself is returned, so edits change this
     * invoice.
     */
    public List<FullDigitalEInvoiceItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<FullDigitalEInvoiceItem> itemList) {
        this.itemList = itemList;
    }

    /**
     * Not summed from itemList: with items of 100.00 and 50.00 it reads 150.00 only if the caller
     * set that value.
     */
    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public BigDecimal getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }

    /**
     * Also set independently: an amount of 150.00 and tax of 19.50 give 169.50 here only when the
     * caller stores it.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Kept as a raw string; this class gives it no meaning and no check.
     */
    public String getDifferenceTaxType() {
        return differenceTaxType;
    }

    public void setDifferenceTaxType(String differenceTaxType) {
        this.differenceTaxType = differenceTaxType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDrawer() {
        return drawer;
    }

    public void setDrawer(String drawer) {
        this.drawer = drawer;
    }

    /**
     * Null unless set; the cargo and passenger lists can both be set at once, since nothing here
     * makes them exclusive.
     */
    public List<CargoTransportItem> getCargoTransportList() {
        return cargoTransportList;
    }

    public void setCargoTransportList(List<CargoTransportItem> cargoTransportList) {
        this.cargoTransportList = cargoTransportList;
    }

    public List<PassengerTransportItem> getTravelerList() {
        return travelerList;
    }

    public void setTravelerList(List<PassengerTransportItem> travelerList) {
        this.travelerList = travelerList;
    }

    /**
     * The vehicle block is null unless set; nothing links it to specialType or to userCar.
     */
    public VehicleCarInfo getVehicleCar() {
        return vehicleCar;
    }

    public void setVehicleCar(VehicleCarInfo vehicleCar) {
        this.vehicleCar = vehicleCar;
    }

    public UserCarInfo getUserCar() {
        return userCar;
    }

    public void setUserCar(UserCarInfo userCar) {
        this.userCar = userCar;
    }

    /**
     * Primitive boolean, false until set to true; the same default holds for input and
     * reverseIssuance.
     */
    public boolean isTest() {
        return test;
    }

    public void setTest(boolean test) {
        this.test = test;
    }

    public boolean isInput() {
        return input;
    }

    public void setInput(boolean input) {
        this.input = input;
    }

    public boolean isReverseIssuance() {
        return reverseIssuance;
    }

    public void setReverseIssuance(boolean reverseIssuance) {
        this.reverseIssuance = reverseIssuance;
    }
}
