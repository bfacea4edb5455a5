package kd.imc.bdm.file.fpy.model.protocol;

/**
 * 开票请求发票头
 */
public class COMMON_FPKJ_FPT {
}
