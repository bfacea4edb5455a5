package kd.imc.bdm.file.fpy.constants;

/**
 * 配置
 */
public class SystemConfig {

    /**
     * 字符集
     */
    public static final String CHARSET = "UTF-8";

    /**
     * 二维码生成版本号
     */
    public static final String QRCODE_VERSION = "01";

    /**
     * 图片宽度
     */
    public static final int IMAGEWIDTH = 75;

    /**
     * 图片高度
     */
    public static final int IMAGEHEIGHT = 75;

}
