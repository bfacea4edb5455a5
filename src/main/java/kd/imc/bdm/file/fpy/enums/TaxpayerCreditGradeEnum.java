/*
 * Maps single-letter taxpayer credit grades (A, B, M, C, D) to labels such as "A 级".
 */
package kd.imc.bdm.file.fpy.enums;

public enum TaxpayerCreditGradeEnum {

    /**
     * A 级
     */
    LEVEL_A("A", "A 级"),
    /**
     * B 级
     */
    LEVEL_B("B", "B 级"),
    /**
     * M 级
     */
    LEVEL_M("M", "M 级"),
    /**
     * C 级
     */
    LEVEL_C("C", "C 级"),
    /**
     * D 级
     */
    LEVEL_D("D", "D 级");

    private final String value;
    private final String msg;

    TaxpayerCreditGradeEnum(String value, String msg) {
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
     * Exact, case-sensitive match on the letter, so "a", null or any other value returns null.
     */
    public static TaxpayerCreditGradeEnum getTaxpayerCreditGradeEnumByValue(String value){
        for (TaxpayerCreditGradeEnum taxpayerCreditGradeEnum : TaxpayerCreditGradeEnum.values()) {
            if (taxpayerCreditGradeEnum.value.equals(value)){
                return taxpayerCreditGradeEnum;
            }
        }

        return null;
    }

}
