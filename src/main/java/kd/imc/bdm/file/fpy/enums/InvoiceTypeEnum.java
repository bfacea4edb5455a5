/*
 * Maps invoice type codes to constants that also carry a second tax-side code and, for the vehicle
 * types, a special-type key and a PDF template path on the classpath-style "template/" prefix.
 */
package kd.imc.bdm.file.fpy.enums;

public enum InvoiceTypeEnum {
    /**
     * 增值税普通发票
     */
    ORDINARY_INVOICE("26", "32", null,null),
    /**
     * 增值税专用发票
     */
    SPECIAL_INVOICE("27", "31", null,null),
    /**
     * 机动车发票
     */
    CAR_VEHICLE_INVOICE("83", "33", "carVehicleEle","template/full-digital-car-vehicle-ele.pdf"),
    /**
     * 二手车发票
     */
    USED_CAR_INVOICE("84", "34", "userCarEle","template/full-digital-user-car-ele.pdf");

    private final String value;

    /**
     * Separate code per type, for example "26" pairs with "31"… no: ORDINARY_INVOICE pairs "26"
     * with "32" and SPECIAL_INVOICE pairs "27" with "31". The lookup below never matches on this
     * field.
     */
    private final String taxValue;

    /**
     * Null for ORDINARY_INVOICE and SPECIAL_INVOICE. Set only for the car ("carVehicleEle") and
     * used-car ("userCarEle") types, as is the template path.
     */
    private final String specialInvoiceType;

    private final String pdfTemplatePath;

    InvoiceTypeEnum(String value, String taxValue, String specialInvoiceType,String pdfTemplatePath) {
        this.value = value;
        this.taxValue = taxValue;
        this.specialInvoiceType = specialInvoiceType;
        this.pdfTemplatePath = pdfTemplatePath;
    }


    public String getTaxValue() {
        return taxValue;
    }

    public String getValue() {
        return value;
    }

    public String getSpecialInvoiceType() {
        return specialInvoiceType;
    }

    public String getPdfTemplatePath() {
        return pdfTemplatePath;
    }

    /**
     * Matches only on value, not taxValue, so "83" returns CAR_VEHICLE_INVOICE while "33" returns
     * null. Callers must handle null for any unknown or null code.
     */
    public static InvoiceTypeEnum getInvoiceTypeByValue(String value){
        for (InvoiceTypeEnum invoiceTypeEnum : InvoiceTypeEnum.values()) {
            if (invoiceTypeEnum.value.equals(value)){
                return invoiceTypeEnum;
            }
        }
        return null;
    }

}
