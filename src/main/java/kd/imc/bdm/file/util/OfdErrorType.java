/*
 * Result codes for OFD file handling, each a four-digit string paired with a MultiLangEnumBridge
 * holding default Chinese text, a resource key and a project name. The first digit groups them: 1
 * for loading and extraction, 2 for digest and signature checks, and 3 for image and PDF
 * conversion. 0000 stands for success and 9999 for a general failure.
 */
package kd.imc.bdm.file.util;

import kd.imc.bdm.common.constant.MultiLangEnumBridge;

public enum OfdErrorType {
    /**
     * 成功
     */
    SUCCESS("0000",new MultiLangEnumBridge("成功", "OfdErrorType_0", "imc-bdm-file")),
    /**
     * Resource keys are numbered OfdErrorType_0 to OfdErrorType_18 in declaration order, each used
     * once.
     */
    FAIL("9999",new MultiLangEnumBridge("失败", "OfdErrorType_1", "imc-bdm-file")),
    LOAD_ERROR("1001",new MultiLangEnumBridge("文件格式不正确，加载失败", "OfdErrorType_2", "imc-bdm-file")),
    EXTRACT_ERROR("1002",new MultiLangEnumBridge("文件内容格式不正确，获取数据失败", "OfdErrorType_3", "imc-bdm-file")),
    LOAD_MEDIA_ERROR("1003",new MultiLangEnumBridge("获取图片文件失败", "OfdErrorType_4", "imc-bdm-file")),
    LOAD_ATTACHMENT_ERROR("1004",new MultiLangEnumBridge("获取附件失败", "OfdErrorType_5", "imc-bdm-file")),
    HASH_IDENTIFIES_ERROR("2001",new MultiLangEnumBridge("摘要算法标识不正确，验证失败", "OfdErrorType_6", "imc-bdm-file")),
    HASH_ERROR("2002",new MultiLangEnumBridge("摘要加密出现错误", "OfdErrorType_7", "imc-bdm-file")),
    HASH_NOT_CORRECT("2003",new MultiLangEnumBridge("文件内容已被修改", "OfdErrorType_8", "imc-bdm-file")),
    PUBLIC_KEY_ERROR("2004",new MultiLangEnumBridge("获取签名公钥出现错误", "OfdErrorType_9", "imc-bdm-file")),
    CHECK_SIGN_ERROR("2005",new MultiLangEnumBridge("签章验证出现错误", "OfdErrorType_10", "imc-bdm-file")),
    SIGN_NOT_CORRECT("2006",new MultiLangEnumBridge("签章值不匹配", "OfdErrorType_11", "imc-bdm-file")),
    SIGN_CERT_NOT_CORRECT("2007",new MultiLangEnumBridge("签章不合法", "OfdErrorType_12", "imc-bdm-file")),
    SIGN_READ_CERT_ERROR("2008",new MultiLangEnumBridge("读取签章证书出现错误", "OfdErrorType_13", "imc-bdm-file")),
    CREATE_QR_CODE_ERROR("3001",new MultiLangEnumBridge("生成二维码图片出现错误", "OfdErrorType_14", "imc-bdm-file")),
    READ_SIGN_PIC_ERROR("3002",new MultiLangEnumBridge("获取签章图片出现错误", "OfdErrorType_15", "imc-bdm-file")),
    CONVERT_PNG_ERROR("3003",new MultiLangEnumBridge("转换图片出现错误", "OfdErrorType_16", "imc-bdm-file")),
    CONVERT_PDF_ERROR("3004",new MultiLangEnumBridge("转换PDF出现错误", "OfdErrorType_17", "imc-bdm-file")),
    CONVERT_PNG_TOO_LARGE("3005",new MultiLangEnumBridge("转换图片倍数过大", "OfdErrorType_18", "imc-bdm-file"));

    public String errcode;

    public MultiLangEnumBridge description;

    OfdErrorType(String errcode, MultiLangEnumBridge description) {
        this.errcode = errcode;
        this.description = description;
    }

    public String getErrcode() {
        return errcode;
    }

    /**
     * Each constant is one shared instance, so setErrcode changes the code every caller sees for
     * the rest of the run.
     */
    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    /**
     * The text is fetched through the bridge's loadKDString on every call rather than stored here.
     */
    public String getDescription() {
        return description.loadKDString();
    }

}
