/*
 * Tests FullDigitalEInvoicePdfService and its text and path writers. It covers a 60-row invoice
 * split 47/13 with a subtotal on each page and totals only on the last, and an over-long remark
 * moved to a continuation page. It also covers the test and input flags, the special-invoice
 * title, and the seal's area from the buyer's tax number for agricultural purchase. Further tests
 * check the cargo, passenger, real-estate, construction and refined-oil layouts, the exact text
 * and path matrices, and refusal of an unknown type.
 */
package kd.imc.bdm.file.fpy.service.pdf.fdei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import kd.bos.exception.KDBizException;
import kd.imc.bdm.file.Samples;
import kd.imc.bdm.file.fpy.model.pdf.PDFTemplatePosition;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoiceItem;
import kd.imc.bdm.file.fpy.model.pdf.fedi.PassengerTransportItem;
import kd.imc.bdm.file.fpy.model.xml.FullDigitalEInvoiceXml;
import kd.imc.bdm.file.util.pdf.RgbUtils;

import org.apache.commons.lang3.StringUtils;
import org.junit.jupiter.api.Test;

/**
 * The rules the ordinary and special-business PDF rests on: paging, remark pages, flags, the
 * special layouts, the seal's area and the error path.
 */
class FullDigitalEInvoicePdfServiceTest {

    private final FullDigitalEInvoicePdfService service = new FullDigitalEInvoicePdfService();

    /**
     * Each row is one unit at 10: amount 10.00 and tax 1.30 at 13%. The number in the name lets a
     * test find where a page breaks.
     */
    private static List<FullDigitalEInvoiceItem> items(int count) {
        List<FullDigitalEInvoiceItem> items = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            FullDigitalEInvoiceItem item = new FullDigitalEInvoiceItem();
            item.setGoodsName("*办公用品*签字笔" + i + "号");
            item.setUnit("支");
            item.setNum(BigDecimal.ONE);
            item.setUnitPrice(new BigDecimal("10"));
            item.setDetailAmount(new BigDecimal("10.00"));
            item.setTaxRate(new BigDecimal("0.13"));
            item.setTaxAmount(new BigDecimal("1.30"));
            items.add(item);
        }
        return items;
    }

    @Test
    void manyRowsMakePagesWithSubtotalsAndTheTotalsOnTheLast() throws Exception {
        FullDigitalEInvoiceXml invoice = Samples.invoice("ordinary");
        invoice.setItemList(items(60));
        String[] pages = Samples.pdfPages(service.createPdf(invoice));
        assertEquals(2, pages.length);
        assertTrue(pages[0].contains("共2页 第1页") && pages[1].contains("共2页 第2页"));
        // 47 rows on the first page, 13 on the second, each page with its own subtotal
        assertTrue(pages[0].contains("签字笔47号") && !pages[0].contains("签字笔48号"));
        // 47 × 10.00 = 470.00 and 47 × 1.30 = 61.10.
        assertTrue(pages[0].contains("¥470.00") && pages[0].contains("¥61.10"), pages[0]);
        // 13 × 10.00 = 130.00 and 13 × 1.30 = 16.90.
        assertTrue(pages[1].contains("¥130.00") && pages[1].contains("¥16.90"), pages[1]);
        assertFalse(pages[0].contains("壹万零玖佰叁拾玖元整"));
        // The grand total and its uppercase form come from the sample, not the rows, and show only
        // on the last page.
        assertTrue(pages[1].contains("壹万零玖佰叁拾玖元整") && pages[1].contains("¥10939.00"));
    }

    @Test
    void longRemarkContinuesOnARemarkPage() throws Exception {
        FullDigitalEInvoiceXml invoice = Samples.invoice("ordinary");
        // 40 copies of a 13-character sentence plus a 4-character end marker give 524 characters,
        // too long for the remark box.
        invoice.setRemark(StringUtils.repeat("备注内容较长需要续页显示。", 40) + "最后一句");
        String[] pages = Samples.pdfPages(service.createPdf(invoice));
        assertEquals(2, pages.length);
        // The totals stay on the first page; only the remark's tail moves to page two.
        assertTrue(pages[0].contains("¥10939.00") && pages[1].contains("最后一句"));
        assertFalse(pages[0].contains("最后一句"));
    }

    @Test
    void flagsTitleAndSealFollowTheInvoice() throws Exception {
        FullDigitalEInvoiceXml invoice = Samples.invoice("ordinary");
        String plain = Samples.pdfPages(service.createPdf(invoice))[0];
        // Without the flags, neither the test mark nor the input-data mark is printed.
        assertFalse(plain.contains("样票") || plain.contains("底账数据"));

        invoice.setTest(true);
        invoice.setInput(true);
        // With type "27", the page must print the special VAT invoice title checked below.
        invoice.setInvoiceType("27");
        String flagged = Samples.pdfPages(service.createPdf(invoice))[0];
        assertTrue(flagged.contains("样票") && flagged.contains("底账数据"), flagged);
        assertTrue(flagged.contains("电子发票（增值税专用发票）"));

        // agricultural purchase: the seal comes from the buyer's tax number (4403: Shenzhen)
        invoice.setTaxBureauCode(null);
        invoice.setSpecialType("E16");
        invoice.setBuyerTaxNo("91440300MA5F12345X");
        // With the bureau code cleared above and type E16, the seal text and the purchase title
        // follow the buyer's tax number.
        String purchase = Samples.pdfPages(service.createPdf(invoice))[0];
        assertTrue(purchase.contains("深圳市税务局") && purchase.contains("农产品收购"), purchase);
    }

    @Test
    void specialLayoutsPrintTheirColumnsAndLists() throws Exception {
        String[] cargo = Samples.pdfPages(service.createPdf(Samples.invoice("cargo-e04")));
        // The cargo sample needs two pages, and its list breaks after the entry ending 20.
        assertEquals(2, cargo.length);
        assertTrue(cargo[0].contains("运输工具种类") && cargo[0].contains("京A10020") && !cargo[0].contains("京A10021"));
        assertTrue(cargo[1].contains("京A10029") && cargo[1].contains("叁仟贰佰柒拾元整"));

        FullDigitalEInvoiceXml passenger = Samples.invoice("ordinary");
        passenger.setSpecialType("E09");
        // A single traveler with an ID number and seat class, which the passenger layout prints
        // under an ID column.
        PassengerTransportItem traveler = new PassengerTransportItem();
        traveler.setTraveler("张三");
        traveler.setCardNo("110101199001011234");
        traveler.setSeatClass("二等座");
        passenger.setTravelerList(Collections.singletonList(traveler));
        String passengerPage = Samples.pdfPages(service.createPdf(passenger))[0];
        assertTrue(passengerPage.contains("有效身份证件号") && passengerPage.contains("110101199001011234")
                && passengerPage.contains("二等座") && passengerPage.contains("旅客运输服务"), passengerPage);

        FullDigitalEInvoiceXml estate = Samples.invoice("ordinary");
        estate.setSpecialType("E05");
        String estatePage = Samples.pdfPages(service.createPdf(estate))[0];
        // The real-estate layout prints the certificate column and still shows the sample's
        // specification value.
        assertTrue(estatePage.contains("产权证书/不动产权证号") && estatePage.contains("V2.0"), estatePage);

        FullDigitalEInvoiceXml construction = Samples.invoice("ordinary");
        construction.setSpecialType("E03");
        construction.getItemList().forEach(item -> item.setUnit("平方米"));
        String constructionPage = Samples.pdfPages(service.createPdf(construction))[0];
        // The construction layout prints the site column and the quantity 10000.0, but drops the
        // specification value and the unit.
        assertTrue(constructionPage.contains("建筑服务发生地") && constructionPage.contains("10000.0")
                && !constructionPage.contains("V2.0") && !constructionPage.contains("平方米"), constructionPage);

        FullDigitalEInvoiceXml oil = Samples.invoice("ordinary");
        oil.setSpecialType("E01");
        // Difference tax type "01" must print the full-invoice difference-tax note alongside the
        // specification column.
        oil.setDifferenceTaxType("01");
        String oilPage = Samples.pdfPages(service.createPdf(oil))[0];
        assertTrue(oilPage.contains("成品油") && oilPage.contains("差额征税-全额开票") && oilPage.contains("规格型号"), oilPage);
    }

    @Test
    void centredTextAndPathMatricesFollowTheTemplate() throws Exception {
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new ByteArrayOutputStream());
        // The writer needs an open document before drawing on its direct content.
        document.open();
        PdfContentByte under = writer.getDirectContent();
        // "AB" centred between 100 and 200 with an offset of 10: midpoint 160, half the width 6.67
        new FullDigitalEInvoicePdfWriteDataService().writePdfData("AB", under, BaseFont.createFont(), 10f,
                "100,100,200", RgbUtils.strToRGB("0,0,0"), null, 10, 0, Element.ALIGN_CENTER);
        PDFTemplatePosition path = new PDFTemplatePosition();
        path.setPathLocation("M 0 0 L 10 0");
        path.setStrokeColor("#000000");
        path.setTransform("matrix(0 1 -1 0 5 6)");
        new FullDigitalEInvoicePdfWritePathService().setPathValue(path, under, 10, 20);
        // toString on the content byte returns the raw PDF operators written so far. Text: the
        // midpoint of 100 and 200 is 150, plus the offset 10 gives 160. "AB" in Helvetica at 10 pt
        // is 13.34 wide, so x = 160 − 6.67 = 153.33 and y stays 100. Path: the offsets 10 and 20
        // add to the translation 5 and 6, giving 15 26.
        String content = under.toString();
        assertTrue(content.contains("153.33 100 Tm") && content.contains("0 1 -1 0 15 26 cm"), content);
        document.close();
    }

    @Test
    void unknownInvoiceTypeIsRefused() {
        FullDigitalEInvoiceXml invoice = Samples.invoice("ordinary");
        invoice.setInvoiceType("99");
        KDBizException e = assertThrows(KDBizException.class, () -> service.createPdf(invoice));
        // The message is compared exactly.
        assertEquals("当前发票种类不支持生成PDF!", e.getMessage());
    }
}
