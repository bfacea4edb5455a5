/*
 * Flat result of an issuing call in nine string fields, dates and amounts included, stored as
 * received with no parsing or checks; each is null until set.
 */
package kd.imc.bdm.file.fpy.model.protocol;

/**
 * 开票结果
 */
public class RESPONSE_FPKJ {

    /**
     * 校验码
     */
    private String JYM;

    /**
     * 发票号码
     */
    private String FP_HM;

    /**
     * 发票代码
     */
    private String FP_DM;

    /**
     * 防伪密文
     */
    private String FWMW;

    /**
     * 所属月份
     */
    private String SSYF;

    /**
     * 开票日期
     */
    private String KPRQ;

    /**
     * 合计不含税金额
     */
    private String HJBHSJE;

    /**
     * 税额合计
     */
    private String sehj;

    /**
     * 二维码
     */
    private String EWM;

    public String getJYM() {
        return JYM;
    }

    public void setJYM(String JYM) {
        this.JYM = JYM;
    }

    public String getFP_HM() {
        return FP_HM;
    }

    public void setFP_HM(String FP_HM) {
        this.FP_HM = FP_HM;
    }

    public String getFP_DM() {
        return FP_DM;
    }

    public void setFP_DM(String FP_DM) {
        this.FP_DM = FP_DM;
    }

    public String getFWMW() {
        return FWMW;
    }

    public void setFWMW(String FWMW) {
        this.FWMW = FWMW;
    }

    public String getSSYF() {
        return SSYF;
    }

    public void setSSYF(String SSYF) {
        this.SSYF = SSYF;
    }

    /**
     * The issue date stays text; its format is whatever the sender used, and this class does not
     * parse it.
     */
    public String getKPRQ() {
        return KPRQ;
    }

    public void setKPRQ(String KPRQ) {
        this.KPRQ = KPRQ;
    }

    /**
     * Net total as text; BigDecimalUtil.getJsonBigDecimalVal turns " 88.50 " into 88.50 and blank
     * or non-numeric text into zero.
     */
    public String getHJBHSJE() {
        return HJBHSJE;
    }

    public void setHJBHSJE(String HJBHSJE) {
        this.HJBHSJE = HJBHSJE;
    }

    /**
     * Unlike the other fields, this one is lower-case, so its accessor is getSehj rather than an
     * all-caps name.
     */
    public String getSehj() {
        return sehj;
    }

    public void setSehj(String sehj) {
        this.sehj = sehj;
    }

    public String getEWM() {
        return EWM;
    }

    public void setEWM(String EWM) {
        this.EWM = EWM;
    }
}
