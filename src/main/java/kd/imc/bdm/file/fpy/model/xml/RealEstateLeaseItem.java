/*
 * Describes one leased property entry as five string fields with plain accessors.
 * FullDigitalEInvoiceXml uses it both as a single lease field and as the element type of its lease
 * list.
 */
package kd.imc.bdm.file.fpy.model.xml;

/**
 * Every field starts as null and is stored as passed. The lease term is one string covering both
 * start and end, so splitting it into two dates is left to whoever reads this object.
 */
public class RealEstateLeaseItem {
    /**
     * 不动产权证号码
     **/
    private String houseTitleCertificateNumber;
    /**
     * 不动产详细地址（不动产租赁）
     **/
    private String realEstateAddress;
    /**
     * 租赁期起止
     **/
    private String theLeaseTermBeginsAndEnds;
    /**
     * 跨地（市）标识（不动产租赁）
     **/
    private String crossRegionIdentifier;
    /**
     * 车牌号
     **/
    private String carBrandNo;

    public String getHouseTitleCertificateNumber() {
        return houseTitleCertificateNumber;
    }

    public void setHouseTitleCertificateNumber(String houseTitleCertificateNumber) {
        this.houseTitleCertificateNumber = houseTitleCertificateNumber;
    }

    public String getRealEstateAddress() {
        return realEstateAddress;
    }

    public void setRealEstateAddress(String realEstateAddress) {
        this.realEstateAddress = realEstateAddress;
    }

    public String getTheLeaseTermBeginsAndEnds() {
        return theLeaseTermBeginsAndEnds;
    }

    public void setTheLeaseTermBeginsAndEnds(String theLeaseTermBeginsAndEnds) {
        this.theLeaseTermBeginsAndEnds = theLeaseTermBeginsAndEnds;
    }

    public String getCrossRegionIdentifier() {
        return crossRegionIdentifier;
    }

    public void setCrossRegionIdentifier(String crossRegionIdentifier) {
        this.crossRegionIdentifier = crossRegionIdentifier;
    }

    public String getCarBrandNo() {
        return carBrandNo;
    }

    public void setCarBrandNo(String carBrandNo) {
        this.carBrandNo = carBrandNo;
    }
}
