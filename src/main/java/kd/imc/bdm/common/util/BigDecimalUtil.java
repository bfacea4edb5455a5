/*
 * Converts amount text from JSON into BigDecimal and never returns null.
 */
package kd.imc.bdm.common.util;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * 金额工具类
 */
public class BigDecimalUtil {

    /**
     * json中的金额字符串转为BigDecimal，空值或非数字（如零税率税额"***"）返回0
     *
     * @param value 金额字符串
     * @return 金额
     */
    public static BigDecimal getJsonBigDecimalVal(String value) {
        if (StringUtils.isBlank(value)) {
            return BigDecimal.ZERO;
        }
        // Input is trimmed, so " 12.50 " gives 12.50 with scale 2; text such as abc gives zero,
        // not an exception.
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
