/*
 * Mutable holder for one co-buyer: name, identity document type and document number. All three are
 * strings read and written only through plain getters and setters with no checks, and each is null
 * until set.
 */
package kd.imc.bdm.common.dto.allelespecial;

/**
 * 共同购买方信息
 */
public class BillCoBuyerItemVo {
    /**
     * 共同购买方名称
     */
    private String coBuyer;
    /**
     * 证件类型
     */
    private String cardType;
    /**
     * 证件号码
     */
    private String cardNo;

    public String getCoBuyer() {
        return coBuyer;
    }

    public void setCoBuyer(String coBuyer) {
        this.coBuyer = coBuyer;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
