package kd.imc.bdm.file.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值工具类
 */
public class MathUtil {

    /**
     * 保留两位小数（四舍五入）
     *
     * @param value 数值
     * @return 两位小数的字符串
     */
    public static String formatDoubleDigit(double value) {
        // valueOf uses the double's shortest decimal form, so 2.675 gives "2.68". toPlainString
        // never uses exponent notation.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
