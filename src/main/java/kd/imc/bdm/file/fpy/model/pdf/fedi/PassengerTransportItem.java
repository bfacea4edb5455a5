/*
 * Mutable model of one passenger-transport row: traveler, identity document type and number,
 * travel date, start and end place, seat class and transport type. Every field is a free-form
 * string, null until set, and nothing here validates them. FullDigitalEInvoice holds a list of
 * these rows.
 */
package kd.imc.bdm.file.fpy.model.pdf.fedi;

/**
 * 旅客运输明细
 */
public class PassengerTransportItem {

    /**
     * 出行人
     */
    private String traveler;

    /**
     * 证件类型
     */
    private String cardType;

    /**
     * 有效身份证件号
     */
    private String cardNo;

    /**
     * 出行日期
     */
    private String travelDate;

    /**
     * 出发地
     */
    private String startPlace;

    /**
     * 到达地
     */
    private String endPlace;

    /**
     * 等级
     */
    private String seatClass;

    /**
     * 交通工具类型
     */
    private String transportType;

    public String getTraveler() {
        return traveler;
    }

    public void setTraveler(String traveler) {
        this.traveler = traveler;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * A string, so leading zeros and letters in a document number are kept as given.
     */
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * The date is a plain string, so no format is parsed or checked; whatever text was set is
     * returned unchanged.
     */
    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public void setEndPlace(String endPlace) {
        this.endPlace = endPlace;
    }

    public String getSeatClass() {
        return seatClass;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }
}
