/*
 * Maps zero-tax-rate flags to a label and to the text getTaxAmount returns for that flag. That
 * text is "***" for DUTY_FREE and an empty string for NO_TAX.
 */
package kd.imc.bdm.file.fpy.enums;

public enum ZeroTaxRateFlagEnum {

    /**
     * 免税
     */
    DUTY_FREE("1", "免税","***"),
    /**
     * 不征税
     */
    NO_TAX("2", "不征税","");
    private String value;
    private String msg;
    private String taxAmount;

    ZeroTaxRateFlagEnum(String value, String msg, String taxAmount) {
        this.value = value;
        this.msg = msg;
        this.taxAmount=taxAmount;
    }

    public String getMsg() {
        return msg;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    /**
     * Matches "1" or "2" exactly. Any other value, null included, returns null, so callers must
     * check before calling getTaxAmount.
     */
    public static ZeroTaxRateFlagEnum getZeroTaxRateFlagByValue(String value){
        for (ZeroTaxRateFlagEnum zeroTaxRateFlagEnum : ZeroTaxRateFlagEnum.values()) {
            if (zeroTaxRateFlagEnum.value.equals(value)){
               return zeroTaxRateFlagEnum;
            }
        }

        return null;
    }

}
