/*
 * Supplies the localized message texts behind ErrorCodeConstant, with one static method per error
 * code under the same upper-case name. Each method calls ResManager.loadKDString with a Chinese
 * default text, a resource key numbered ErrorCodeConstantLanguage_0 to _23 in declaration order,
 * the project name imc-bdm-file and an empty argument array. The empty array means no placeholders
 * are filled in. Because these are methods rather than constants, every call repeats the lookup.
 */
package kd.imc.bdm.file.fpy.constants;

import kd.bos.dataentity.resource.ResManager;

public class ErrorCodeConstantLanguage {
    /**
     * 成功
     */

    public static final String SUCCESS() {
        // Resource keys must stay unique within imc-bdm-file and keep matching the resource
        // entries; the Chinese string is the text passed alongside the key.
        return ResManager.loadKDString("成功", "ErrorCodeConstantLanguage_0", "imc-bdm-file", new Object[0]);
    }

    /**
     * 失败
     */

    public static final String FAIL() {
        return ResManager.loadKDString("失败", "ErrorCodeConstantLanguage_1", "imc-bdm-file", new Object[0]);
    }

    /**
     * 加载失败
     */

    public static final String LOAD_ERROR() {
        // Backs code 1001; the text reports that a wrong file format made loading fail.
        return ResManager.loadKDString("文件格式不正确，加载失败", "ErrorCodeConstantLanguage_2", "imc-bdm-file",
                new Object[0]);
    }

    /**
     * 提取内容失败
     */

    public static final String EXTRACT_ERROR() {
        // Backs code 1002; the text says the file's content format kept the data from being read.
        return ResManager.loadKDString("文件内容格式不正确，获取数据失败", "ErrorCodeConstantLanguage_3", "imc-bdm-file",
                new Object[0]);
    }

    /**
     * 摘要算法标识错误
     */

    public static final String HASH_IDENTIFIES_ERROR() {
        // Backs 2001, the first of the verification messages, which run through key _11.
        return ResManager.loadKDString("摘要算法标识不正确，验证失败", "ErrorCodeConstantLanguage_4", "imc-bdm-file",
                new Object[0]);
    }

    /**
     * 摘要加密错误
     */

    public static final String HASH_ERROR() {
        return ResManager.loadKDString("摘要加密出现错误", "ErrorCodeConstantLanguage_5", "imc-bdm-file", new Object[0]);
    }

    /**
     * 文件发生更改
     */

    public static final String HASH_NOT_CORRECT() {
        // Backs 2003; the text says the file content has been modified.
        return ResManager.loadKDString("文件内容已被修改", "ErrorCodeConstantLanguage_6", "imc-bdm-file", new Object[0]);
    }

    /**
     * 获取签名公钥错误
     */

    public static final String PUBLIC_KEY_ERROR() {
        return ResManager.loadKDString("获取签名公钥出现错误", "ErrorCodeConstantLanguage_7", "imc-bdm-file",
                new Object[0]);
    }

    /**
     * 签章校验错误
     */

    public static final String CHECK_SIGN_ERROR() {
        return ResManager.loadKDString("签章验证出现错误", "ErrorCodeConstantLanguage_8", "imc-bdm-file", new Object[0]);
    }

    /**
     * 文件签章不匹配
     */

    public static final String SIGN_NOT_CORRECT() {
        return ResManager.loadKDString("签章值不匹配", "ErrorCodeConstantLanguage_9", "imc-bdm-file", new Object[0]);
    }

    /**
     * 文件签章不合法
     */

    public static final String SIGN_CERT_NOT_CORRECT() {
        return ResManager.loadKDString("签章不合法", "ErrorCodeConstantLanguage_10", "imc-bdm-file", new Object[0]);
    }

    /**
     * 读取签章证书错误
     */

    public static final String SIGN_READ_CERT_ERROR() {
        return ResManager.loadKDString("读取签章证书出现错误", "ErrorCodeConstantLanguage_11", "imc-bdm-file",
                new Object[0]);
    }

    /**
     * 生成二维码错误
     */

    public static final String CREATE_QR_CODE_ERROR() {
        return ResManager.loadKDString("生成二维码图片出现错误", "ErrorCodeConstantLanguage_12", "imc-bdm-file",
                new Object[0]);
    }

    /**
     * 获取签章图片错误
     */

    public static final String READ_SIGN_PIC_ERROR() {
        return ResManager.loadKDString("获取签章图片出现错误", "ErrorCodeConstantLanguage_13", "imc-bdm-file",
                new Object[0]);
    }

    /**
     * 转换图片错误
     */

    public static final String CONVERT_PNG_ERROR() {
        return ResManager.loadKDString("转换图片出现错误", "ErrorCodeConstantLanguage_14", "imc-bdm-file", new Object[0]);
    }

    /**
     * Backs 3004, reporting a failed PDF conversion under key _15.
     */
    public static final String CONVERT_PDF_ERROR() {
        return ResManager.loadKDString("转换PDF出现错误", "ErrorCodeConstantLanguage_15", "imc-bdm-file", new Object[0]);
    }

    /**
     * Backs 3005; the text says the image conversion scale factor is too large.
     */
    public static final String CONVERT_PNG_TOO_LARGE() {
        return ResManager.loadKDString("转换图片倍数过大", "ErrorCodeConstantLanguage_16", "imc-bdm-file", new Object[0]);
    }

    /**
     * 生成二维码错误
     */

    public static final String QR_CODE_FAIL() {
        return ResManager.loadKDString("生成二维码失败", "ErrorCodeConstantLanguage_17", "imc-bdm-file", new Object[0]);
    }

    /**
     * 生成pdf类型参数错误
     */

    public static final String PDF_PARAM_ERROR() {
        return ResManager.loadKDString("生成PDF类型参数错误", "ErrorCodeConstantLanguage_18", "imc-bdm-file", new Object[0]);
    }

    /**
     * 发票数据不能为空
     */

    public static final String INVOICE_DATA_NULL() {
        return ResManager.loadKDString("发票数据不能为空", "ErrorCodeConstantLanguage_19", "imc-bdm-file", new Object[0]);
    }

    /**
     * 发票代码或发票号码不能为空
     */

    public static final String INVOICE_CODE_NULL() {
        return ResManager.loadKDString("发票代码或发票号码不能为空", "ErrorCodeConstantLanguage_20", "imc-bdm-file",
                new Object[0]);
    }

    /**
     * 发票号码长度错误，目前只支持增值税发票的8位发票号码
     */

    public static final String INVOICE_CODE_LENGTH_ERROR() {
        // The text limits support to 8-digit VAT invoice numbers; this method only supplies the
        // text and performs no length check itself.
        return ResManager.loadKDString("发票号码长度错误，目前只支持增值税发票8位发票号码", "ErrorCodeConstantLanguage_21",
                "imc-bdm-file", new Object[0]);
    }

    /**
     * 发票类型错误
     */

    public static final String INVOICE_TYPE_ERROR() {
        // Backs 3105, reporting an invoice type that is not supported.
        return ResManager.loadKDString("不支持的发票类型", "ErrorCodeConstantLanguage_22", "imc-bdm-file",
                new Object[0]);
    }


    /**
     * 合并PDF失败
     */
    public static final String MERGEPDF_ERROR() {
        // Key _23 closes the numbered sequence, which matches the order of the ErrorCodeConstant
        // fields one to one, from SUCCESS at _0 to MERGEPDF_ERROR here.
        return ResManager.loadKDString("合并pdf失败", "ErrorCodeConstantLanguage_23", "imc-bdm-file",
                new Object[0]);
    }

}
