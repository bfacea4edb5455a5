/*
 * Two difference-taxation invoicing modes, coded "01" and "02", each with its text and looked up
 * by exact code match.
 */
package kd.imc.bdm.file.fpy.enums;

/**
 * 差额征税类型
 */
public enum DifferenceTaxTypeEnum {

    FULL_DIFF("01","差额征税-全额开票"),
    PART_DIFF("02","差额征税-差额开票");


    private final String value;

    private final String msg;

    DifferenceTaxTypeEnum(String value, String msg) {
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
     * There is no blank check: equals(null) is false, so null or unknown codes fall through the
     * loop and return null.
     */
    public static DifferenceTaxTypeEnum getDifferenceTaxTypeByValue(String value) {
        for (DifferenceTaxTypeEnum differenceTaxTypeEnum : DifferenceTaxTypeEnum.values()) {
            if (differenceTaxTypeEnum.value.equals(value)){
                return differenceTaxTypeEnum;
            }
        }
        return null;
    }
}
