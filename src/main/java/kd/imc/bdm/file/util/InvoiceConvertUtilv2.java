/*
 * Maps an invoice code (fpdm) and invoice number (fphm) to an invoice-type string, using the
 * code's length and fixed digits in it. Both methods return at the first rule that matches, so the
 * order of the checks decides the result. checkInvoiceTypeNew adds two earlier checks for 12-digit
 * codes paired with 8-character numbers.
 */
package kd.imc.bdm.file.util;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/**
 * 增加全数字电子发票判断处理 
 * 
 */
public class InvoiceConvertUtilv2 {

    /**
    * Log
    */
    private static final Log logger = LogFactory.getLog(InvoiceConvertUtilv2.class);

    /**
     * 判断当前发票数据，是属于哪一个类型的发票<br>
     * 1-增值税普票
     * 2-增值税机动车发票
     * 3-增值税专用发票
     * 4-二手车发票
     * 5-其他票据
     * 6-电子普通发票
     * 7-电子专用发票
     * 12-全数字电子普通发票
     * 13-全数字电子发票（增值税专用发票）
     * 15-全数字电子发票（普通发票）
     * 
     * @param fpdm
     * @param fphm
     */
    public static String checkInvoiceType(String fpdm, String fphm) {

        logger.info("开始判断发票类型：invoiceCode:" + fpdm + ",invoiceNo:" + fphm);

        // Handle.isEmpty also treats "null", "undefined" and "{}" as empty, so these inputs give
        // "5".
        if (Handle.isEmpty(fphm) || Handle.isEmpty(fpdm)) {
            return "5";
        }

        int fpdmlength = fpdm.length();

        if (fpdmlength == 12) {
            String endparam = fpdm.substring(fpdm.length() - 2);
            String startparam = fpdm.substring(0, 1);
            String eighth = fpdm.substring(7, 8);

            // This is checked before the suffix rules, so a code starting with 1 whose eighth
            // digit is 2 gives "12" even if it ends in 04. By contrast, "011001800111" starts with
            // 0 and returns "1" below.
            if ((startparam.equals("1")) && (eighth.equals("2"))) {
                //增值税电子专用发票
                return "12";
            }
            if (endparam.equals("11") && (startparam.equals("0"))) {
                //增值税电子普通发票
                return "1";
            }
            if (endparam.equals("12") && (startparam.equals("0"))) {
                //增值税电子普通发票（卷式发票）
                return "15";
            }
            // The 04/05 and 06/07 suffixes match whatever the first digit is.
            if (endparam.equals("04") || endparam.equals("05")) {
                return "3";//增值税专用发票
            }
            if (endparam.equals("06") || endparam.equals("07")) {
                return "5";// 国内机打发票
            }
            if (endparam.equals("17") && (startparam.equals("0"))) {
                return "13";
            }
            // Other 12-digit codes, and codes of any length other than 10 or 12, fall back to "3".
            return "3";
        } else if (fpdmlength == 10) {
            String endparam = fpdm.substring(fpdm.length() - 3);
            // Only the last three digits matter: 130, 140, 160 or 170 give "4", and anything else
            // gives "3".
            if (!endparam.equals("130") && !endparam.equals("140") && !endparam.equals("160")
                && !endparam.equals("170")) {
                return "3";//增值税专用发票
            }
            return "4";
        }
        return "3";//增值税专用发票
    }

    public static String checkInvoiceTypeNew(String fpdm, String fphm) {

        logger.info("开始判断发票类型：invoiceCode:" + fpdm + ",invoiceNo:" + fphm);

        if (Handle.isEmpty(fphm) || Handle.isEmpty(fpdm)) {
            return "5";
        }

        int fpdmlength = fpdm.length();

        if (fpdmlength == 12) {

            String endparam = fpdm.substring(fpdm.length() - 2);
            String startparam = fpdm.substring(0, 1);
            String eighth = fpdm.substring(7, 8);

            //增值税电子普通发票的特征码检查
            if (fpdm.length() == 12 && fphm.length() == 8) {
                // For example, "144031909111" with an 8-character number has prefix 14403 and
                // ninth digit 9, so it returns "1" here; checkInvoiceType sends the same code to
                // the "3" fallback.
                if ("14403".equals(fpdm.substring(0, 5)) && "9".equals(fpdm.substring(8, 9))) {
                    //电子发票（增值税普通发票）
                    return "1";
                }
                // A 0-prefixed code ending in 13 gives "2" only with an 8-character fphm;
                // otherwise it reaches the "3" fallback.
                if (fpdm.startsWith("0") && fpdm.endsWith("13")) {
                    return "2";
                }
            }

            if (startparam.equals("1") && eighth.equals("2")) {
                //增值税电子专用发票
                return "12";
            }
            if (endparam.equals("11") && startparam.equals("0")) {
                //增值税电子普通发票
                return "1";
            }
            if (endparam.equals("12") && startparam.equals("0")) {
                //增值税电子普通发票（卷式发票）
                return "15";
            }
            if (endparam.equals("04") || endparam.equals("05")) {
                return "3";//增值税专用发票
            }
            if ("06".equals(endparam) || "07".equals(endparam)) {
                // 国内机打发票
                return "5";
            }

            if (endparam.equals("17") && startparam.equals("0")) {
                return "13";
            }
            return "3";
        } else if (fpdmlength == 10) {
            String endparam = fpdm.substring(fpdm.length() - 3);
            if (!endparam.equals("130") && !endparam.equals("140") && !endparam.equals("160")
                && !endparam.equals("170")) {
                return "3";//增值税专用发票
            }
            return "4";
        }
        return "3";//增值税专用发票
    }
}
