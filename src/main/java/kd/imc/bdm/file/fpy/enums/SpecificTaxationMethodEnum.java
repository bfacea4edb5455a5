/*
 * Maps two-digit specific taxation method codes to descriptions. It can also turn a
 * comma-separated list of codes into a comma-separated list of descriptions, skipping codes it
 * does not know.
 */
package kd.imc.bdm.file.fpy.enums;

import org.apache.commons.lang3.StringUtils;

public enum SpecificTaxationMethodEnum {
    /**
     * 不征税
     */
    NO_TAX("01", "不征税"),
    /**
     * 零税率
     */
    ZERO_TAX_RATE("02", "零税率"),
    /**
     * 差额开票
     */
    INCREMENTAL_INVOICE("03", "差额开票"),
    /**
     * 免税
     */
    EXEMPT("04", "免税"),
    /**
     * 简易计税
     */
    SIMPLIFIED_TAXATION("05", "简易计税"),
    /**
     * 减按
     */
    REDUCTION("06", "减按");

    private final String value;

    private final String msg;

    SpecificTaxationMethodEnum(String value, String msg) {
        this.value = value;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public String getValue() {
        return value;
    }

    /**
     * Null or empty input returns null before the scan. An unknown code also returns null.
     */
    public static SpecificTaxationMethodEnum getSpecificTaxationMethodEnumByValue(String value){
        if(StringUtils.isEmpty(value)){
            return null;
        }

        for (SpecificTaxationMethodEnum specificTaxationMethodEnum : SpecificTaxationMethodEnum.values()) {
            if(specificTaxationMethodEnum.value.equals(value)){
                return specificTaxationMethodEnum;
            }
        }

        return null;
    }

    /**
     * Splits the input on commas without trimming, so "01, 04" yields " 04", which does not match.
     * Each recognised code adds its description, and unknown codes are skipped silently. For
     * example, "01,99,04" gives "不征税,免税". If no code matches, or the input is null or empty, the
     * result is null rather than an empty string.
     */
    public static String getSpecificTaxationMethodMsgByValue(String value){
        if(StringUtils.isEmpty(value)){
            return null;
        }

        // Left null until the first match, so the comma is written only between descriptions and
        // "all codes unknown" can be returned as null.
        StringBuilder msg = null;

        String[] valueArr = value.split(",");

        for (String currentValue : valueArr) {
            SpecificTaxationMethodEnum specificTaxationMethodEnum = getSpecificTaxationMethodEnumByValue(currentValue);

            if(specificTaxationMethodEnum != null){
                if(msg == null){
                    msg = new StringBuilder();
                }else {
                    msg.append(",");
                }

                msg.append(specificTaxationMethodEnum.getMsg());
            }

        }

        return msg == null ? null : msg.toString();
    }

}
