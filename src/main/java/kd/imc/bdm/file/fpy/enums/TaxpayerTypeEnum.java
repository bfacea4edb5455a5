/*
 * Maps taxpayer types, keyed either by a one-digit value ("1" to "3") or by a two-digit code
 * ("01", "08", "05"), to the same three constants and their labels.
 */
package kd.imc.bdm.file.fpy.enums;

public enum TaxpayerTypeEnum {

    /**
     * 一般纳税人
     */
    GENERAL_TAXPAYER("1", "一般纳税人","01"),

    /**
     * 小规模纳税人
     */
    SMALL_BUSINESS_TAXPAYER("2", "小规模纳税人","08"),
    /**
     * 转登记小规模纳税人
     */
    TRANSITION_TO_SMALL_BUSINESS_TAXPAYER("3", "转登记小规模纳税人","05");

    private final String value;

    private final String msg;

    /**
     * Second code that is unrelated to value by position. For example, value "2" pairs with code
     * "08", and value "3" pairs with code "05".
     */
    private final String code;

    TaxpayerTypeEnum(String value, String msg, String code) {
        this.value = value;
        this.msg = msg;
        this.code=code;
    }

    public String getMsg() {
        return msg;
    }

    public String getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }

    /**
     * Looks up by the one-digit value only. "01" returns null here even though it is
     * GENERAL_TAXPAYER's code.
     */
    public static TaxpayerTypeEnum getTaxpayerTypeEnumByValue(String value){
        for (TaxpayerTypeEnum taxpayerTypeEnum : TaxpayerTypeEnum.values()) {
            if (taxpayerTypeEnum.value.equals(value)){
                return taxpayerTypeEnum;
            }
        }

        return null;
    }

    /**
     * Looks up by the two-digit code. For example, "08" returns SMALL_BUSINESS_TAXPAYER, while
     * null or "1" returns null.
     */
    public static TaxpayerTypeEnum getTaxpayerTypeEnumByCode(String code){
        for (TaxpayerTypeEnum taxpayerTypeEnum : TaxpayerTypeEnum.values()) {
            if (taxpayerTypeEnum.code.equals(code)){
                return taxpayerTypeEnum;
            }
        }

        return null;
    }

}
