/*
 * Request wrapper holding one header object and a list of detail objects, both of classes with no
 * fields, stored and returned as given.
 */
package kd.imc.bdm.file.fpy.model.protocol;

import java.util.List;

/**
 * 开票请求
 */
public class REQUEST_COMMON_FPKJ {

    /**
     * 发票头
     */
    private COMMON_FPKJ_FPT COMMON_FPKJ_FPT;

    /**
     * 项目明细
     */
    private List<COMMON_FPKJ_XMXX> COMMON_FPKJ_XMXXS;

    public COMMON_FPKJ_FPT getCOMMON_FPKJ_FPT() {
        return COMMON_FPKJ_FPT;
    }

    /**
     * Field and parameter are named like their type; in an expression Java resolves the name to
     * the variable.
     */
    public void setCOMMON_FPKJ_FPT(COMMON_FPKJ_FPT COMMON_FPKJ_FPT) {
        this.COMMON_FPKJ_FPT = COMMON_FPKJ_FPT;
    }

    public List<COMMON_FPKJ_XMXX> getCOMMON_FPKJ_XMXXS() {
        return COMMON_FPKJ_XMXXS;
    }

    public void setCOMMON_FPKJ_XMXXS(List<COMMON_FPKJ_XMXX> COMMON_FPKJ_XMXXS) {
        this.COMMON_FPKJ_XMXXS = COMMON_FPKJ_XMXXS;
    }
}
