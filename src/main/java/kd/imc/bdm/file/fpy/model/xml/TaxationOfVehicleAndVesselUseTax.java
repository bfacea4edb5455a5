/*
 * Holds the vehicle and vessel use tax block of an invoice as seven string fields with plain
 * accessors.
 */
package kd.imc.bdm.file.fpy.model.xml;

public class TaxationOfVehicleAndVesselUseTax {
    /**
     * 保险单号
     **/
    private String policyNo;
    /**
     * 险种代号
     **/
    private String classNo;
    /**
     * 所属税期
     **/
    private String taxPeriod;
    /**
     * 车船使用税税额
     **/
    private String amount;
    /**
     * 滞纳金金额
     **/
    private String lateFeeAmount;
    /**
     * 合计金额
     **/
    private String totalAmount;
    /**
     * 车架号
     **/
    private String theFrameNumber;

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    /**
     * taxPeriod is free text with no date parsing, so its format is whatever the caller supplies.
     */
    public String getTaxPeriod() {
        return taxPeriod;
    }

    public void setTaxPeriod(String taxPeriod) {
        this.taxPeriod = taxPeriod;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getLateFeeAmount() {
        return lateFeeAmount;
    }

    public void setLateFeeAmount(String lateFeeAmount) {
        this.lateFeeAmount = lateFeeAmount;
    }

    /**
     * totalAmount is stored on its own and is not computed from amount and lateFeeAmount. Setting
     * amount to "300.00" and lateFeeAmount to "15.00" leaves totalAmount null until setTotalAmount
     * is called, and a total that does not match is kept as given.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTheFrameNumber() {
        return theFrameNumber;
    }

    public void setTheFrameNumber(String theFrameNumber) {
        this.theFrameNumber = theFrameNumber;
    }
}
