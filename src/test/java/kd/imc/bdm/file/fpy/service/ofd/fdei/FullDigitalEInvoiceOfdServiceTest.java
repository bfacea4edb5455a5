/*
 * Tests FullDigitalEInvoiceOfdService directly. It covers 60 item rows split into two numbered
 * pages, with a page subtotal first and the grand total only on the last page, and the watermark
 * for test invoices. It also covers the cargo list moving onto a second page, the unit left out
 * for construction rows, the packager returning null when an entry is null, and refusal of an
 * unknown invoice type.
 */
package kd.imc.bdm.file.fpy.service.ofd.fdei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.exception.KDBizException;
import kd.imc.bdm.file.Samples;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoiceItem;
import kd.imc.bdm.file.fpy.model.xml.FullDigitalEInvoiceXml;
import kd.imc.bdm.file.fpy.service.ofd.util.CompressHelperUtils;

import org.junit.jupiter.api.Test;

/**
 * The rules the OFD rests on: pages and page numbers, the special lists, the watermark, the
 * package and the error paths.
 */
class FullDigitalEInvoiceOfdServiceTest {

    private final FullDigitalEInvoiceOfdService service = new FullDigitalEInvoiceOfdService();

    @Test
    void manyRowsMakeNumberedPagesWithTheWatermark() throws Exception {
        FullDigitalEInvoiceXml invoice = Samples.invoice("ordinary");
        List<FullDigitalEInvoiceItem> items = new ArrayList<>();
        // 60 rows of 10 at 13% with 1.3 tax; unit, quantity and price are left unset.
        for (int i = 1; i <= 60; i++) {
            FullDigitalEInvoiceItem item = new FullDigitalEInvoiceItem();
            item.setGoodsName("签字笔" + i + "号");
            item.setDetailAmount(BigDecimal.TEN);
            item.setTaxRate(new BigDecimal("0.13"));
            item.setTaxAmount(new BigDecimal("1.3"));
            items.add(item);
        }
        invoice.setItemList(items);
        // The test flag turns on the watermark text checked below.
        invoice.setTest(true);
        Map<String, String> ofd = Samples.ofdEntries(service.createOfd(invoice));
        String first = ofd.get("Doc_0/Pages/Page_0/Content.xml");
        String second = ofd.get("Doc_0/Pages/Page_1/Content.xml");
        // Exactly two pages: Page_2 must not exist.
        assertFalse(ofd.containsKey("Doc_0/Pages/Page_2/Content.xml"));
        // The first page holds rows 1 to 47, and row 48 starts page two.
        assertTrue(first.contains("共2页 第1页") && first.contains("签字笔47号") && !first.contains("签字笔48号"));
        assertTrue(second.contains("共2页 第2页") && second.contains("签字笔60号") && second.contains("¥10939.00"));
        // ¥470 is the first page's subtotal, 47 × 10. The grand total ¥10939.00 comes from the
        // sample's totals, not the 60 rows, and is drawn only on the last page.
        assertTrue(first.contains("¥470") && first.contains("样票"), first);
        assertFalse(first.contains("¥10939.00"));
    }

    @Test
    void cargoListIsPrintedAndOverflowsToItsOwnPage() throws Exception {
        Map<String, String> ofd = Samples.ofdEntries(service.createOfd(Samples.invoice("cargo-e04")));
        String first = ofd.get("Doc_0/Pages/Page_0/Content.xml");
        String second = ofd.get("Doc_0/Pages/Page_1/Content.xml");
        // The cargo list breaks after the entry ending 20. The rest, through 29, and the uppercase
        // total go to page two.
        assertTrue(first.contains("京A10020") && !first.contains("京A10021") && first.contains("货物运输服务"), first);
        assertTrue(second.contains("京A10029") && second.contains("叁仟贰佰柒拾元整"), second);
    }

    @Test
    void constructionRowsPrintNoUnit() throws Exception {
        FullDigitalEInvoiceXml invoice = Samples.invoice("ordinary");
        invoice.setSpecialType("E03");
        invoice.getItemList().forEach(item -> item.setUnit("平方米"));
        String page = Samples.ofdEntries(service.createOfd(invoice)).get("Doc_0/Pages/Page_0/Content.xml");
        // A construction row keeps its quantity but not the unit set above.
        assertTrue(page.contains("建筑服务") && page.contains("10000.0") && !page.contains("平方米"), page);
    }

    @Test
    void packageWithAFailedEntryIsNotReturned() {
        // A null byte array for any entry makes compress return null instead of a partial package;
        // null is passed as the second argument.
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("OFD.xml", new byte[]{1});
        files.put("Doc_0/Document.xml", null);
        assertNull(CompressHelperUtils.compress(files, null, "OFD"));
    }

    @Test
    void unknownInvoiceTypeIsRefused() {
        FullDigitalEInvoiceXml invoice = Samples.invoice("ordinary");
        // "99" matches no supported type, and the message is compared exactly.
        invoice.setInvoiceType("99");
        KDBizException e = assertThrows(KDBizException.class, () -> service.createOfd(invoice));
        assertEquals("当前发票种类不支持生成OFD!", e.getMessage());
    }
}
