/*
 * Encodes a byte array as standard Base64 and strips any CR or LF line breaks, giving a single
 * line of text.
 */
package kd.imc.bdm.file.util;

import java.util.Base64;

public class Base64Util {

    /**
     * Base64编码
     * @param byteArray 待编码字节数组
     * @return
     */
    public static String base64encoder(final byte[] byteArray) {
        return Base64.getEncoder().encodeToString(byteArray).replaceAll("\r\n", "").replaceAll("\n", "");
    }
}
