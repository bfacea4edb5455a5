package kd.imc.bdm.common.util;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5摘要工具类
 */
public class MD5 {

    /**
     * @param str 原文
     * @return 小写十六进制MD5摘要
     */
    public static String md5Hex(String str) {
        // Always 32 lowercase hex characters. The text is hashed as UTF-8 bytes.
        return DigestUtils.md5Hex(str);
    }
}
