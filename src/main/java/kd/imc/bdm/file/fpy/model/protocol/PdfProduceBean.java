/*
 * Gathers what one PDF render takes as input: the JQBH string, a RESPONSE_FPKJ object, a
 * COMMON_FPKJ_FPT object, a list of COMMON_FPKJ_XMXX items, a template path, a com.lowagie.text
 * Image and several string flags. Every accessor is a plain getter or setter, and toString prints
 * only the first four of these fields.
 */
package kd.imc.bdm.file.fpy.model.protocol;

import com.lowagie.text.Image;

import java.util.List;

public class PdfProduceBean {

    private String JQBH;
    /**
     * The field has the same name as its type; Java keeps variable and type names apart, so
     * RESPONSE_FPKJ in the getter's return type still means the class, and the same holds for the
     * next two fields.
     */
    private RESPONSE_FPKJ RESPONSE_FPKJ;
    private COMMON_FPKJ_FPT COMMON_FPKJ_FPT;
    private List<COMMON_FPKJ_XMXX> COMMON_FPKJ_XMXXS;

    /**
     * pdf模板路径
     */
    private String templatePath;

    /**
     * 图片
     */
    private Image image;

    //发票类型
    private String invoiceType;

    private String tag;

    private String blockchain;

    private String inventoryFlag;

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public String getJQBH() {
        return JQBH;
    }

    public void setJQBH(String jQBH) {
        this.JQBH = jQBH;
    }

    public RESPONSE_FPKJ getRESPONSE_FPKJ() {
        return RESPONSE_FPKJ;
    }

    public void setRESPONSE_FPKJ(RESPONSE_FPKJ rESPONSE_FPKJ) {
        this.RESPONSE_FPKJ = rESPONSE_FPKJ;
    }

    public COMMON_FPKJ_FPT getCOMMON_FPKJ_FPT() {
        return COMMON_FPKJ_FPT;
    }

    public void setCOMMON_FPKJ_FPT(COMMON_FPKJ_FPT cOMMON_FPKJ_FPT) {
        this.COMMON_FPKJ_FPT = cOMMON_FPKJ_FPT;
    }

    public List<COMMON_FPKJ_XMXX> getCOMMON_FPKJ_XMXXS() {
        return COMMON_FPKJ_XMXXS;
    }

    /**
     * The list is stored by reference, not copied, so changes the caller makes to it afterwards
     * show up through the getter.
     */
    public void setCOMMON_FPKJ_XMXXS(List<COMMON_FPKJ_XMXX> COMMON_FPKJ_XMXXS) {
        this.COMMON_FPKJ_XMXXS = COMMON_FPKJ_XMXXS;
    }


    public String getTemplatePath() {
        return templatePath;
    }

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
    }

    public String getBlockchain() {
        return blockchain;
    }

    public void setBlockchain(String blockchain) {
        this.blockchain = blockchain;
    }

    public String getInventoryFlag() {
        return inventoryFlag;
    }

    public void setInventoryFlag(String inventoryFlag) {
        this.inventoryFlag = inventoryFlag;
    }

    /**
     * Leaves out templatePath, image, invoiceType, tag, blockchain and inventoryFlag; null fields
     * print as null, and the nested objects and list print through their own toString.
     */
    @Override
    public String toString() {
        return "PdfProduceBean{" +
                "JQBH='" + JQBH + '\'' +
                ", RESPONSE_FPKJ=" + RESPONSE_FPKJ +
                ", COMMON_FPKJ_FPT=" + COMMON_FPKJ_FPT +
                ", COMMON_FPKJ_XMXXS=" + COMMON_FPKJ_XMXXS +
                '}';
    }
}
