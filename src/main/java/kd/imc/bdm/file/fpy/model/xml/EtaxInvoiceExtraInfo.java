/*
 * Mutable holder for one extra-information entry kept as three strings: a type, a value and a
 * display name. Nothing is validated or derived, each field is null until set, and the getters
 * return exactly what was stored.
 */
package kd.imc.bdm.file.fpy.model.xml;

/**
 * 发票附加信息
 */
public class EtaxInvoiceExtraInfo {

    /**
     * 附加信息类型
     */
    private String extraType;

    /**
     * 附加信息值
     */
    private String extraValue;

    /**
     * 附加信息名称
     */
    private String extraName;

    public String getExtraType() {
        return extraType;
    }

    public void setExtraType(String extraType) {
        this.extraType = extraType;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    public String getExtraName() {
        return extraName;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }
}
