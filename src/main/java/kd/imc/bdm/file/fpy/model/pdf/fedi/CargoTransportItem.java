/*
 * Mutable holder for one cargo-transport row; FullDigitalEInvoice keeps a list of them. Each of
 * the five fields is free-form text with no checks, null until its setter runs, and each getter
 * returns exactly what was stored.
 */
package kd.imc.bdm.file.fpy.model.pdf.fedi;

/**
 * 货物运输明细
 */
public class CargoTransportItem {

    /**
     * 运输工具种类
     */
    private String transportType;

    /**
     * 运输工具牌号
     */
    private String licensePlate;

    /**
     * 起运地
     */
    private String startPlace;

    /**
     * 到达地
     */
    private String endPlace;

    /**
     * 运输货物名称
     */
    private String transportGoods;

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    /**
     * The plate number is text, so letters and regional characters are kept as given.
     */
    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    /**
     * Start and end places are separate strings; nothing requires them to differ or to be set
     * together.
     */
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

    public String getTransportGoods() {
        return transportGoods;
    }

    public void setTransportGoods(String transportGoods) {
        this.transportGoods = transportGoods;
    }
}
