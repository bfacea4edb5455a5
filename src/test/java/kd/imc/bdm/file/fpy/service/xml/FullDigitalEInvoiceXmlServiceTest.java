/*
 * Tests branches of FullDigitalEInvoiceXmlService.createXml. It covers the construction, cargo,
 * real-estate, vehicle and used-car blocks, co-buyers and extra information items, how the area
 * code in EInvoiceTag is chosen, and refusal of an unknown invoice type.
 */
package kd.imc.bdm.file.fpy.service.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import kd.bos.exception.KDBizException;
import kd.imc.bdm.common.dto.allelespecial.BillCoBuyerItemVo;
import kd.imc.bdm.file.Samples;
import kd.imc.bdm.file.fpy.model.xml.ConstructionServicesItem;
import kd.imc.bdm.file.fpy.model.xml.EtaxInvoiceExtraInfo;
import kd.imc.bdm.file.fpy.model.xml.FullDigitalEInvoiceXml;
import kd.imc.bdm.file.fpy.model.xml.RealEstateSalesItem;

import org.junit.jupiter.api.Test;

/**
 * The branches of the XML file: special-business blocks, co-buyers and extra information, the
 * area code and the error path.
 */
class FullDigitalEInvoiceXmlServiceTest {

    private final FullDigitalEInvoiceXmlService service = new FullDigitalEInvoiceXmlService();

    /**
     * The bytes are decoded as UTF-8, the encoding the XML declaration names.
     */
    private String xml(FullDigitalEInvoiceXml invoice) {
        return new String(service.createXml(invoice), StandardCharsets.UTF_8);
    }

    @Test
    void specialBusinessBlocksAreWritten() {
        FullDigitalEInvoiceXml construction = Samples.invoice("ordinary");
        construction.setSpecialType("E03");
        ConstructionServicesItem site = new ConstructionServicesItem();
        site.setOccurredSite("北京市朝阳区");
        construction.setConstructionServicesItem(site);
        // The expected text includes the newline and an eight-space indent, so this check depends
        // on the writer's indentation.
        assertTrue(xml(construction).contains("<ConstructionServices>\n        <OccurredSite>北京市朝阳区</OccurredSite>"));

        // The cargo sample's last transport entry must be written as a TransportationMeansNo
        // element.
        assertTrue(xml(Samples.invoice("cargo-e04")).contains("<TransportationMeansNo>京A10029</TransportationMeansNo>"));

        FullDigitalEInvoiceXml sale = Samples.invoice("ordinary");
        sale.setSpecialType("E05");
        RealEstateSalesItem estate = new RealEstateSalesItem();
        estate.setRealEstateAddress("北京市朝阳区1号");
        sale.setRealEstateSalesItems(Collections.singletonList(estate));
        BillCoBuyerItemVo coBuyer = new BillCoBuyerItemVo();
        coBuyer.setCoBuyer("王五");
        sale.setCoBuyerItems(Collections.singletonList(coBuyer));
        EtaxInvoiceExtraInfo extra = new EtaxInvoiceExtraInfo();
        extra.setExtraType("项目");
        extra.setExtraValue("HT-1");
        // Each extra information item is written with its value in an InformationValue element.
        sale.setEtaxInvoiceExtraInfos(Collections.singletonList(extra));
        String saleXml = xml(sale);
        assertTrue(saleXml.contains("<RealEstateAddress>北京市朝阳区1号</RealEstateAddress>"), saleXml);
        // The co-buyer is written into the same real-estate XML.
        assertTrue(saleXml.contains("王五") && saleXml.contains("<InformationValue>HT-1</InformationValue>"), saleXml);

        String vehicle = xml(Samples.invoice("vehicle"));
        assertTrue(vehicle.contains("<VehicleIdentificationNumberFrameNumber>LGXC16DF5P1234567<"), vehicle);
        String used = xml(Samples.invoice("used-car"));
        assertTrue(used.contains("<LicensePlateNo>粤B12345</LicensePlateNo>"), used);
    }

    @Test
    void areaCodeComesFromTheBureauOrTheTaxNumber() {
        FullDigitalEInvoiceXml invoice = Samples.invoice("ordinary");
        invoice.setTaxBureauCode(null);
        // With no bureau code, the tag keeps the same area code as with bureau code "11" below.
        assertTrue(xml(invoice).contains("<EInvoiceTag>SWEI3100</EInvoiceTag>"));
        invoice.setTaxBureauCode("11");
        assertTrue(xml(invoice).contains("<EInvoiceTag>SWEI3100</EInvoiceTag>"));
        invoice.setSpecialType("E16");
        // For E16, the tag takes 4403 from characters 3 to 6 of the buyer's tax number, giving
        // SWEI4403.
        invoice.setBuyerTaxNo("91440300MA5F12345X");
        assertTrue(xml(invoice).contains("<EInvoiceTag>SWEI4403</EInvoiceTag>"));
    }

    @Test
    void unknownInvoiceTypeIsRefused() {
        FullDigitalEInvoiceXml invoice = Samples.invoice("ordinary");
        invoice.setInvoiceType("99");
        KDBizException e = assertThrows(KDBizException.class, () -> service.createXml(invoice));
        // The message is compared exactly.
        assertEquals("当前发票种类不支持生成XML!", e.getMessage());
    }
}
