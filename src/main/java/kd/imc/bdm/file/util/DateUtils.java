/*
 * Static date helpers that parse and format java.util.Date values with SimpleDateFormat patterns,
 * such as the constants below, and decode a packed binary timestamp. hexToDateString reads the
 * bytes through Hex2Int and then slices the resulting integer into date and time bit fields.
 */
package kd.imc.bdm.file.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * 日期格式<code>yyyyMMdd</code>，例：<b>20170426</b>
     */
    public static final String PURE_DATE_PATTERN = "yyyyMMdd";
    /**
     * 日期格式<code>yyyy年MM月dd日</code>，例：<b>2017年04月26日</b>
     */
    public static final String CHINESE_DATE_PATTERN = "yyyy年MM月dd日";
    /**
     * 日期格式<code>yyyy-MM-dd HH:mm:ss</code>，例：<b>2017-04-26 13:11:01</b>
     */
    public static final String NORM_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * 日期格式<code>yyyy-MM-dd</code>，例：<b>2017-04-26</b>
     */
    public static final String NORM_DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 将字符串转成指定日期
     * 
     * @param formatStyle
     * @param dateStr
     * @return date
     * @throws ParseException
     */
    public static Date parseDate(String formatStyle, String dateStr) throws ParseException {
        // A new formatter is built per call, so no SimpleDateFormat instance is shared between
        // threads; a ParseException is thrown when the start of dateStr does not match.
        SimpleDateFormat sdf = new SimpleDateFormat(formatStyle);
        return sdf.parse(dateStr);
    }

    /**
     * 16进制byte数组转10进制整型
     * @param hex
     * @return int_answer
     */
    public static int Hex2Int(byte[] hex) {
        int int_answer = 0;
        int length = hex.length;
        int i = 0;
        for (i = 0; i < length; i++) {
            // Big-endian and unsigned per byte: {0x01, 0x02} gives 1*256 + 2 = 258.
            int_answer += (hex[i] & 0xff) * (1 << (8 * (length - 1 - i)));
        }
        return int_answer;
    }

    /**
     * 16进制时间转为字符串
     * @param bytes
     * @return
     */
    public static String hexToDateString(byte[] bytes) {
        String value = "";
        int packDateTime = DateUtils.Hex2Int(bytes);
        // Bits from high to low: year from bit 20, month 16-19, day 11-15, hour 6-10, minute 0-5.
        // For example, {0x01,0x14,0xD3,0x41} gives "2017-4-26 13:1", unpadded, because years below
        // 90 land in the 2000s.
        int year = (short) (packDateTime / (2 << 19));
        if (year < 90) {
            year = year + 2000;
        } else {
            year = year + 1900;
        }
        packDateTime = packDateTime % (2 << 19);
        int month = (byte) (packDateTime / (2 << 15));

        packDateTime = packDateTime % (2 << 15);

        int day = (byte) (packDateTime / (2 << 10));
        packDateTime = packDateTime % (2 << 10);

        int hour = (byte) (packDateTime / (1 << 6));

        int minute = (byte) (packDateTime % (1 << 6));

        value = year + "-" + month + "-" + day + " " + hour + ":" + minute;

        return value;
    }

    /**
     * 格式化输出方法
     * 
     * @param date
     * @param fromatStr
     * @return
     */
    public static String format(Date date, String fromatStr) {
        // A null date gives "" instead of an exception.
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(fromatStr);
        return sdf.format(date);
    }
}
