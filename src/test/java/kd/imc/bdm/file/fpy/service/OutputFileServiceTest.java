/*
 * Exercises OutputFileService end to end on the sample invoices. It checks PDF text for an
 * ordinary invoice and two car invoices, the vehicle PDF's page size, and the entry layout and
 * content of OFD packages. It also checks the XML declaration and elements, and storing a PDF with
 * a JPG preview in a temporary directory. Each test loads a fresh sample and checks output mostly
 * by substring matching through the Samples readers.
 */
package kd.imc.bdm.file.fpy.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;

import javax.imageio.ImageIO;

import kd.imc.bdm.file.Samples;
import kd.imc.bdm.file.fpy.model.xml.FullDigitalEInvoiceXml;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test for each job that starts at OutputFileService, on the example's sample invoices.
 */
class OutputFileServiceTest {

    /**
     * JUnit 5 creates a new test-class instance per test method by default, so this service is not
     * shared between tests.
     */
    private final OutputFileService service = new OutputFileService();

    /**
     * Each value is matched as a plain substring. The message supplier runs only on failure,
     * naming the missing value and printing the whole text.
     */
    private static void assertContainsAll(String text, String... values) {
        for (String value : values) {
            assertTrue(text.contains(value), () -> "missing " + value + " in:\n" + text);
        }
    }

    @Test
    void pdfOfOrdinaryInvoice() throws Exception {
        String[] pages = Samples.pdfPages(service.createPdf(Samples.invoice("ordinary")));
        // The ordinary sample fits on a single page.
        assertEquals(1, pages.length);
        // The values cover the title, number, date in Chinese form, both parties with tax numbers,
        // item, unit, rate, amounts with the ¥ sign, the uppercase total, remark, drawer and seal
        // text.
        assertContainsAll(pages[0], "电子发票（普通发票）", "24112000000012345678", "2024年06月14日",
                "北京星河商贸有限公司", "91110105MA01ABCD2X", "上海云帆科技有限公司", "91310115MA1H12345Q",
                "*信息技术服务*软件开发服务", "V2.0", "项", "10000", "6%", "600.00", "¥10300.00", "¥639.00",
                "¥10939.00", "壹万零玖佰叁拾玖元整", "项目合同号：HT-2024-0614", "李明", "上海市税务局", "全国统一发票监制章");
    }

    @Test
    void pdfOfCarInvoices() throws Exception {
        byte[] pdf = service.createPdf(Samples.invoice("vehicle"));
        try (PDDocument doc = PDDocument.load(pdf)) {
            PDRectangle box = doc.getPage(0).getMediaBox();
            // 241 mm × 72 / 25.4 ≈ 683.15 pt and 177.8 mm ≈ 504 pt, checked to half a point; this
            // is the same box the OFD car test reads in millimetres.
            assertEquals(683.15, box.getWidth(), 0.5);
            assertEquals(504, box.getHeight(), 0.5);
        }
        // The tax authority name and code must appear as one run with no separator.
        assertContainsAll(Samples.pdfPages(pdf)[0], "小型轿车", "比亚迪牌BYD7152WT6HEVC1", "LGXC16DF5P1234567",
                "王小明", "深圳鹏城汽车销售服务有限公司", "13%", "贰拾万元整", "200000.00",
                "国家税务总局深圳市福田区税务局14403040000", "深圳市税务局", "2024年06月14日");
        // The used-car page joins bank name and account number the same way, and also carries the
        // test and red-letter marks.
        assertContainsAll(Samples.pdfPages(service.createPdf(Samples.invoice("used-car")))[0],
                "粤B12345", "LSVAA4182E2123456", "深圳二手车经营有限公司", "中国建设银行深圳布吉支行44250100000012345678",
                "捌万伍仟元整", "车辆已过户", "样票", "红字发票");
    }

    @Test
    void ofdOfOrdinaryInvoice() throws Exception {
        Map<String, String> ofd = Samples.ofdEntries(service.createOfd(Samples.invoice("ordinary")));
        // The core package entries under Doc_0 must all exist; on failure the supplier prints
        // every entry name.
        assertTrue(ofd.keySet().containsAll(java.util.Arrays.asList("OFD.xml", "Doc_0/Document.xml",
                "Doc_0/PublicRes.xml", "Doc_0/DocumentRes.xml", "Doc_0/Pages/Page_0/Content.xml")), ofd.keySet()::toString);
        // There must be at least one PNG resource under Doc_0/Res/, and some entry whose path
        // contains CustomTag.
        assertTrue(ofd.keySet().stream().anyMatch(name -> name.startsWith("Doc_0/Res/") && name.endsWith(".png")), ofd.keySet()::toString);
        assertTrue(ofd.keySet().stream().anyMatch(name -> name.contains("CustomTag")), ofd.keySet()::toString);
        // Content.xml holds the drawn page text, including values of a second item row.
        assertContainsAll(ofd.get("Doc_0/Pages/Page_0/Content.xml"), "24112000000012345678", "2024年06月14日",
                "北京星河商贸有限公司", "上海云帆科技有限公司", "*信息技术服务*软件开发服务", "K380", "13%", "39.0",
                "¥10300.00", "¥639.00", "¥10939.00", "壹万零玖佰叁拾玖元整", "项目合同号：HT-2024-0614", "李明");
        // OFD.xml is checked for the invoice number and the pre-tax total without a currency sign.
        assertContainsAll(ofd.get("OFD.xml"), "24112000000012345678", "10300.00");
    }

    @Test
    void ofdOfCarInvoice() throws Exception {
        Map<String, String> ofd = Samples.ofdEntries(service.createOfd(Samples.invoice("vehicle")));
        String page = ofd.get("Doc_0/Pages/Page_0/Content.xml");
        // The template's physical box is 241 × 177.8 mm, the vehicle page size the PDF test checks
        // in points.
        assertContainsAll(ofd.get("Doc_0/Tpls/Tpl_0/Content.xml"), "<ofd:PhysicalBox>0 0 241 177.8</ofd:PhysicalBox>");
        assertContainsAll(page, "LGXC16DF5P1234567", "比亚迪牌BYD7152WT6HEVC1", "13%", "贰拾万元整", "2024年06月14日");
        // OFD.xml carries the car data, including the joined authority name and code, frame
        // number, invoice number and vehicle type.
        assertContainsAll(ofd.get("OFD.xml"), "国家税务总局深圳市福田区税务局14403040000", "LGXC16DF5P1234567",
                "24442000000087654321", "小型轿车");
    }

    @Test
    void xmlOfInvoice() {
        String xml = new String(service.createXml(Samples.invoice("ordinary")), StandardCharsets.UTF_8);
        // The exact declaration, with standalone="yes", must be the very first text, with nothing
        // before it.
        assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"), xml);
        // Besides the header fields, the XML must hold the seller's authentication block, the tax
        // supervision block and the platform number element.
        assertContainsAll(xml, "<EIid>24112000000012345678</EIid>", "<EInvoiceTag>SWEI3100</EInvoiceTag>",
                "<SellerName>上海云帆科技有限公司</SellerName>", "<BuyerIdNum>91110105MA01ABCD2X</BuyerIdNum>",
                "<ItemName>*计算机配套产品*无线键盘</ItemName>", "<TotalTax-includedAmountInChinese>壹万零玖佰叁拾玖元整",
                "<Remark>项目合同号：HT-2024-0614</Remark>", "<SellerAuthentication>", "<TaxSupervisionInfo>", "<ptbh>PT0001</ptbh>");
    }

    @Test
    void pdfStoredWithPreview(@TempDir Path store) throws Exception {
        // The store directory is passed through a system property and cleared in finally, so later
        // tests in the same JVM do not write here.
        System.setProperty("imc.filestore.dir", store.toString());
        try {
            FullDigitalEInvoiceXml invoice = Samples.invoice("ordinary");
            // Left is the PDF location and right the JPG preview; both must be file URIs for new
            // File(URI) to accept them.
            Pair<String, String> urls = service.createPdfAndUpload(invoice);
            File pdf = new File(new URI(urls.getLeft()));
            File jpg = new File(new URI(urls.getRight()));
            // The PDF must sit inside the temporary store and be non-empty.
            assertTrue(pdf.toPath().startsWith(store) && pdf.length() > 0, urls::toString);
            try (PDDocument doc = PDDocument.load(pdf)) {
                assertEquals(1, doc.getNumberOfPages());
            }
            BufferedImage image = ImageIO.read(jpg);
            // The preview is expected to be 952 pixels wide, within 2.
            assertEquals(952, image.getWidth(), 2);
        } finally {
            System.clearProperty("imc.filestore.dir");
        }
    }
}
