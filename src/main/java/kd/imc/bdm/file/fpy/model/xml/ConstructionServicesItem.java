/*
 * Groups the construction-service details of an invoice into four string fields with plain
 * accessors; FullDigitalEInvoiceXml holds one of these in its constructionServicesItem field.
 */
package kd.imc.bdm.file.fpy.model.xml;

/**
 * Every field is null until set and accepts any string, empty or null included. The project number
 * and cross-region flag here are separate from the same-named fields in RealEstateSalesItem and
 * are not kept in step with them.
 */
public class ConstructionServicesItem {
    /**
     * 建筑服务发生地
     **/
    private String occurredSite;
    /**
     * 项目名称
     **/
    private String itemName;
    /**
     * 建筑服务项目编号
     **/
    private String landValueAddedTaxProjectNumber;
    /**
     * 建筑服务跨地（市）标识
     **/
    private String crossRegionIdentifier;

    public String getOccurredSite() {
        return occurredSite;
    }

    public void setOccurredSite(String occurredSite) {
        this.occurredSite = occurredSite;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getLandValueAddedTaxProjectNumber() {
        return landValueAddedTaxProjectNumber;
    }

    public void setLandValueAddedTaxProjectNumber(String landValueAddedTaxProjectNumber) {
        this.landValueAddedTaxProjectNumber = landValueAddedTaxProjectNumber;
    }

    public String getCrossRegionIdentifier() {
        return crossRegionIdentifier;
    }

    public void setCrossRegionIdentifier(String crossRegionIdentifier) {
        this.crossRegionIdentifier = crossRegionIdentifier;
    }
}
