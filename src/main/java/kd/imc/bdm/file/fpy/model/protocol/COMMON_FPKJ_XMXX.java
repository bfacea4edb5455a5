package kd.imc.bdm.file.fpy.model.protocol;

/**
 * 开票请求项目明细
 */
public class COMMON_FPKJ_XMXX {
}
