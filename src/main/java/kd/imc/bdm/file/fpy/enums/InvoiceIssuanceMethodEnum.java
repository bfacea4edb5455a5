/*
 * Maps invoice issuance method codes to enum constants. Only OFFLINE_INVOICING ("6") exists, and
 * the lookup falls back to it, so every input resolves to that constant.
 */
package kd.imc.bdm.file.fpy.enums;

public enum InvoiceIssuanceMethodEnum {
    /**
     * 离线开票
     */
    OFFLINE_INVOICING("6", "离线开票");

    private final String value;

    private final String msg;

    InvoiceIssuanceMethodEnum(String value, String msg) {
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
     * 通过值获取枚举对象
     * @param value 值
     * @return 枚举对象
     */
    public static InvoiceIssuanceMethodEnum getinvoiceIssuanceMethodEnum(String value) {
        for (InvoiceIssuanceMethodEnum invoiceIssuanceMethodEnum : InvoiceIssuanceMethodEnum.values()) {
            if (invoiceIssuanceMethodEnum.value.equals(value)) {
                return invoiceIssuanceMethodEnum;
            }
        }
        return OFFLINE_INVOICING;
    }

}
