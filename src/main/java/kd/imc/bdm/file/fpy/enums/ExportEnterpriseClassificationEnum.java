/*
 * Four export enterprise classes coded "01" to "04", each with its text. The static lookup scans
 * them in order and returns the one whose code equals the argument exactly.
 */
package kd.imc.bdm.file.fpy.enums;

/**
 * 出口企业类型
 */
public enum ExportEnterpriseClassificationEnum {

    ONE_TYPE_EXPORT_ENTERPRISE("01","一类出口企业"),
    TWO_TYPE_EXPORT_ENTERPRISE("02","二类出口企业"),
    THREE_TYPE_EXPORT_ENTERPRISE("03","三类出口企业"),
    FOUR_TYPE_EXPORT_ENTERPRISE("04","四类出口企业");

    private final String value;

    private final String msg;

    ExportEnterpriseClassificationEnum(String value, String msg) {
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
     * Null, empty or unmatched input such as "1" or "05" returns null rather than throwing, since
     * equals returns false for each of them.
     */
    public static ExportEnterpriseClassificationEnum getExportEnterpriseClassificationEnum(String value) {
        for (ExportEnterpriseClassificationEnum exportEnterpriseClassificationEnum : ExportEnterpriseClassificationEnum.values()) {
            if (exportEnterpriseClassificationEnum.value.equals(value)){
                return exportEnterpriseClassificationEnum;
            }
        }
        return null;
    }


}
