/*
 * Prepares the data map for vehicle and used-car invoices. getCarDataJson turns the invoice into a
 * JSONObject and lifts the fields of the vehicle or used-car sub-object to the top level. It then
 * copies values under the key names the OFD tags read, and adds two joined fields. getPxByMm
 * forwards a millimetre-to-pixel conversion to EInvoicePdfUtils.
 */
package kd.imc.bdm.file.util.pdf;

import com.alibaba.fastjson.JSONObject;

import kd.imc.bdm.file.fpy.enums.InvoiceTypeEnum;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;
import kd.imc.bdm.file.fpy.util.EInvoicePdfUtils;
import kd.imc.bdm.file.util.DateUtils;
import kd.imc.bdm.file.util.Handle;
import kd.imc.bdm.file.util.JsonUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * PDF工具类
 */
public class PdfUtils {

    /**
     * 机动车发票OFD标签读取的键名与数据中的键名（标签键, 数据键）
     */
    private static final String[][] VEHICLE_CAR_KEYS = {{"invoiceNum", "invoiceNo"}, {"buyerCreditCode", "buyerTaxNo"},
            {"salerTaxNum", "salerTaxNo"}, {"carType", "vehicleType"}, {"carNum", "vehicleIdentificationCode"},
            {"importCertificateNum", "importCertificate"}, {"salerPhone", "salerTelNum"}, {"salerBank", "salerBankName"},
            {"salerBankAccount", "salerBankAccNum"}};

    /**
     * 二手车发票OFD标签读取的键名与数据中的键名（标签键, 数据键）
     */
    private static final String[][] USER_CAR_KEYS = {{"sellerTaxNo", "salerTaxNo"}, {"sellerName", "salerName"},
            {"sellerPhoneNumber", "salerTelNum"}, {"sellerAddress", "salerAddr"}};

    public static float getPxByMm(float mmValue) {
        return EInvoicePdfUtils.getPxByMm(mmValue);
    }

    /**
     * 二手车/机动车发票数据：发票属性与车辆信息属性平铺在同一层
     *
     * @param fullDigitalEInvoice 发票
     * @return 发票数据json
     */
    public static JSONObject getCarDataJson(FullDigitalEInvoice fullDigitalEInvoice) {
        JSONObject dataJson = JsonUtils.parseObj(fullDigitalEInvoice);
        // Both sub-objects are removed whatever the type, so neither stays nested in the result.
        JSONObject vehicleCar = (JSONObject) dataJson.remove("vehicleCar");
        JSONObject userCar = (JSONObject) dataJson.remove("userCar");
        String[][] keys = USER_CAR_KEYS;
        // Only the vehicle type takes VEHICLE_CAR_KEYS and the vehicle sub-object. Every other
        // type takes the used-car pairs and merges userCar when present.
        if (InvoiceTypeEnum.CAR_VEHICLE_INVOICE.getValue().equals(fullDigitalEInvoice.getInvoiceType())) {
            keys = VEHICLE_CAR_KEYS;
            if (vehicleCar != null) {
                // putAll overwrites invoice fields of the same name with the vehicle's values.
                dataJson.putAll(vehicleCar);
            }
            dataJson.put("invoiceDate", DateUtils.format(fullDigitalEInvoice.getIssueTime(), DateUtils.CHINESE_DATE_PATTERN));
        } else if (userCar != null) {
            dataJson.putAll(userCar);
        }
        for (String[] key : keys) {
            // Each pair copies the data value under the tag key and keeps the data key. A missing
            // data key puts null under the tag key; for example, invoiceNum gets the value of
            // invoiceNo.
            dataJson.put(key[0], dataJson.get(key[1]));
        }
        // 组合字段，OFD标签在生成页面内容前读取
        String taxAuthorityName = dataJson.getString("taxAuthorityName");
        String taxAuthorityCode = dataJson.getString("taxAuthorityCode");
        // The joined value is added when either part is non-empty, name first, with no separator.
        // The bank name and account number below follow the same rule.
        if (StringUtils.isNotEmpty(taxAuthorityName) || StringUtils.isNotEmpty(taxAuthorityCode)) {
            dataJson.put("taxAuthorityNameAndCode", Handle.nullToEmpty(taxAuthorityName) + Handle.nullToEmpty(taxAuthorityCode));
        }
        String auctionBankName = dataJson.getString("auctionBankName");
        String auctionBankAccNum = dataJson.getString("auctionBankAccNum");
        if (StringUtils.isNotEmpty(auctionBankName) || StringUtils.isNotEmpty(auctionBankAccNum)) {
            dataJson.put("auctionBankAccount", Handle.nullToEmpty(auctionBankName) + Handle.nullToEmpty(auctionBankAccNum));
        }
        return dataJson;
    }
}
