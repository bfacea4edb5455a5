/*
 * Static helpers for loose emptiness checks and quiet stream closing; nullToEmpty and isNotEmpty
 * both build on isEmpty.
 */
package kd.imc.bdm.file.util;

import java.io.IOException;
import java.io.InputStream;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.sdk.annotation.SdkDeprecated;

public class Handle
{
    /**
     * Log
     */
    private static final Log logger = LogFactory.getLog(Handle.class);

   /**
    * 不建议使用 判断空字符串 建议使用StringUtils.isNotEmpty
    * @param object
    * @return boolean
    */
    @SdkDeprecated
    public static boolean isEmpty(Object object)
    {
        boolean flag = false;
        try
        {
            // Concatenation turns null into "null", so null, "", "null", "undefined" and "{}" all
            // count as empty, while " " does not.
            String str = object + "";
            if ("".equals(str) || "null".equals(str) || "undefined".equals(str) || "{}".equals(str))
            {
                flag = true;
            }
        }
        catch (Exception e)
        {
        }
        return flag;
    }

    /**
     * 不建议使用 判断空字符串 建议使用StringUtils.isNotEmpty
     * @param object
     * @return boolean
     */
    @SdkDeprecated
    public static boolean isNotEmpty(Object object)
    {
        return !isEmpty(object);
    }

    /**
     * null 转为 空字符串
     * @param obj
     * @return
     */
    public static String nullToEmpty(Object obj)
    {
        if (isEmpty(obj))
        {
            return "";
        }
        // Trimming comes after the emptiness check, so " " returns "" and " a " returns "a".
        return obj.toString().trim();
    }

    /**
     * 关闭流操作
     * void
     */
    public static void close(InputStream inStream) {
        if (null != inStream) {
            try {
                // A failed close is logged, not rethrown.
                inStream.close();
            } catch (IOException e) {
                logger.error(e);
            }
        }
    }
}
