/*
 * Mutable model of the used-car block of an invoice. It holds vehicle facts, the transfer-in
 * vehicle management office, and two parallel party groups, the operating or auction unit and the
 * used-car market. Each group has a name, taxpayer id, address, bank, account and phone. Every
 * field is a String, null until set, with no validation and no link between fields.
 * FullDigitalEInvoice holds at most one of these in userCar.
 */
package kd.imc.bdm.file.fpy.model.pdf.fedi;

/**
 * 二手车信息
 */
public class UserCarInfo {

    /**
     * 车牌照号
     */
    private String licensePlateNumber;

    /**
     * 登记证号
     */
    private String registrationNumber;

    /**
     * 车辆类型
     */
    private String vehicleType;

    /**
     * 车辆识别代号/车架号码
     */
    private String vehicleIdentificationNo;

    /**
     * 厂牌型号
     */
    private String brandModel;

    /**
     * 转入地车辆管理所名称
     */
    private String vehicleManagementName;

    /**
     * 经营、拍卖单位
     */
    private String auctionName;

    /**
     * 经营、拍卖单位地址
     */
    private String auctionAddress;

    /**
     * 经营、拍卖单位纳税人识别号
     */
    private String auctionTaxpayerId;

    /**
     * 经营、拍卖单位开户银行
     */
    private String auctionBankName;

    /**
     * 经营、拍卖单位银行账号
     */
    private String auctionBankAccNum;

    /**
     * 经营、拍卖单位电话
     */
    private String auctionPhoneNumber;

    /**
     * 二手车市场
     */
    private String marketName;

    /**
     * 二手车市场纳税人识别号
     */
    private String marketTaxpayerId;

    /**
     * 二手车市场地址
     */
    private String marketAddress;

    /**
     * 二手车市场开户银行
     */
    private String marketBankName;

    /**
     * 二手车市场银行账号
     */
    private String marketBankAccNum;

    /**
     * 二手车市场电话
     */
    private String marketPhoneNumber;

    /**
     * Plate text is stored as given; this class does not check its form.
     */
    public String getLicensePlateNumber() {
        return licensePlateNumber;
    }

    public void setLicensePlateNumber(String licensePlateNumber) {
        this.licensePlateNumber = licensePlateNumber;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Either identifier form is kept in this one string; nothing records which one it is.
     */
    public String getVehicleIdentificationNo() {
        return vehicleIdentificationNo;
    }

    public void setVehicleIdentificationNo(String vehicleIdentificationNo) {
        this.vehicleIdentificationNo = vehicleIdentificationNo;
    }

    public String getBrandModel() {
        return brandModel;
    }

    public void setBrandModel(String brandModel) {
        this.brandModel = brandModel;
    }

    /**
     * Holds the office name only; no code or address for it is kept here.
     */
    public String getVehicleManagementName() {
        return vehicleManagementName;
    }

    public void setVehicleManagementName(String vehicleManagementName) {
        this.vehicleManagementName = vehicleManagementName;
    }

    /**
     * First of the six auction-unit fields; they match the six market fields in meaning, and
     * nothing requires both groups to be filled.
     */
    public String getAuctionName() {
        return auctionName;
    }

    public void setAuctionName(String auctionName) {
        this.auctionName = auctionName;
    }

    public String getAuctionAddress() {
        return auctionAddress;
    }

    public void setAuctionAddress(String auctionAddress) {
        this.auctionAddress = auctionAddress;
    }

    /**
     * A string, so letters in a taxpayer id survive as given; no length or checksum rule is
     * applied.
     */
    public String getAuctionTaxpayerId() {
        return auctionTaxpayerId;
    }

    public void setAuctionTaxpayerId(String auctionTaxpayerId) {
        this.auctionTaxpayerId = auctionTaxpayerId;
    }

    public String getAuctionBankName() {
        return auctionBankName;
    }

    public void setAuctionBankName(String auctionBankName) {
        this.auctionBankName = auctionBankName;
    }

    /**
     * Keeping the account number as a string keeps its leading zeros and any digits beyond long
     * range, which a numeric type would lose.
     */
    public String getAuctionBankAccNum() {
        return auctionBankAccNum;
    }

    public void setAuctionBankAccNum(String auctionBankAccNum) {
        this.auctionBankAccNum = auctionBankAccNum;
    }

    public String getAuctionPhoneNumber() {
        return auctionPhoneNumber;
    }

    /**
     * Stored as text, so separators such as hyphens and extensions stay as given.
     */
    public void setAuctionPhoneNumber(String auctionPhoneNumber) {
        this.auctionPhoneNumber = auctionPhoneNumber;
    }

    /**
     * The market group starts here; it can be filled, empty or mixed with the auction group, since
     * this class sets no rule between them.
     */
    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMarketTaxpayerId() {
        return marketTaxpayerId;
    }

    public void setMarketTaxpayerId(String marketTaxpayerId) {
        this.marketTaxpayerId = marketTaxpayerId;
    }

    public String getMarketAddress() {
        return marketAddress;
    }

    public void setMarketAddress(String marketAddress) {
        this.marketAddress = marketAddress;
    }

    public String getMarketBankName() {
        return marketBankName;
    }

    public void setMarketBankName(String marketBankName) {
        this.marketBankName = marketBankName;
    }

    /**
     * Same string handling as the auction account: digits are kept exactly, with no check.
     */
    public String getMarketBankAccNum() {
        return marketBankAccNum;
    }

    public void setMarketBankAccNum(String marketBankAccNum) {
        this.marketBankAccNum = marketBankAccNum;
    }

    public String getMarketPhoneNumber() {
        return marketPhoneNumber;
    }

    public void setMarketPhoneNumber(String marketPhoneNumber) {
        this.marketPhoneNumber = marketPhoneNumber;
    }
}
