/*
 * Tests TaxCodeService.taxCode, which bundles an issuing request and a property map into a
 * PdfProduceBean. The header and item list pass through by reference, and the machine number,
 * template path and invoice type are copied from the map. The response fields come from the map,
 * and the QR text is built from code, number, amount, date and check code, with a CRC appended.
 */
package kd.imc.bdm.file.fpy.service.pdf.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kd.imc.bdm.file.fpy.model.protocol.COMMON_FPKJ_FPT;
import kd.imc.bdm.file.fpy.model.protocol.COMMON_FPKJ_XMXX;
import kd.imc.bdm.file.fpy.model.protocol.PdfProduceBean;
import kd.imc.bdm.file.fpy.model.protocol.REQUEST_COMMON_FPKJ;
import kd.imc.bdm.file.fpy.model.protocol.RESPONSE_FPKJ;
import kd.imc.bdm.file.fpy.util.CRCUtil;

import org.junit.jupiter.api.Test;

class TaxCodeServiceTest {

    /**
     * Only the issue date and the pre-tax amount vary; every other key holds a fixed sample value.
     */
    private static Map<String, Object> props(String kprq, String amount) {
        Map<String, Object> props = new HashMap<>();
        props.put("JYM", "12345678901234567890");
        props.put("FP_HM", "12345678");
        props.put("FP_DM", "044031900111");
        props.put("FWMW", "0<3>1*2");
        props.put("SSYF", "202406");
        props.put("KPRQ", kprq);
        props.put("HJBHSJE", amount);
        props.put("HJSE", "13.07");
        props.put("jqbh", "499000000001");
        props.put("templatePath", "template/a.pdf");
        props.put("invoiceType", "026");
        props.put("tag", "T");
        return props;
    }

    @Test
    void bundleCarriesTheRequestThePropsAndTheQrContent() throws Exception {
        REQUEST_COMMON_FPKJ request = new REQUEST_COMMON_FPKJ();
        request.setCOMMON_FPKJ_FPT(new COMMON_FPKJ_FPT());
        request.setCOMMON_FPKJ_XMXXS(Collections.singletonList(new COMMON_FPKJ_XMXX()));
        PdfProduceBean bean = new TaxCodeService().taxCode(request, props("2024-06-14 10:30:00", "100.5"));

        // assertSame: the bean holds the request's own header and list objects.
        assertSame(request.getCOMMON_FPKJ_FPT(), bean.getCOMMON_FPKJ_FPT());
        assertSame(request.getCOMMON_FPKJ_XMXXS(), bean.getCOMMON_FPKJ_XMXXS());
        assertEquals("499000000001", bean.getJQBH());
        assertEquals("template/a.pdf", bean.getTemplatePath());
        assertEquals("026", bean.getInvoiceType());
        RESPONSE_FPKJ response = bean.getRESPONSE_FPKJ();
        assertEquals("12345678", response.getFP_HM());
        assertEquals("044031900111", response.getFP_DM());
        assertEquals("0<3>1*2", response.getFWMW());
        assertEquals("202406", response.getSSYF());
        assertEquals("100.5", response.getHJBHSJE());
        assertEquals("13.07", response.getSehj());
        // 100.5 is written with two decimals as 100.50, and "2024-06-14 10:30:00" becomes
        // 20240614. The CRC covers the text up to and including the last comma.
        String prefix = "01,10,044031900111,12345678,100.50,20240614,12345678901234567890,";
        assertEquals(prefix + CRCUtil.getCrc(prefix), response.getEWM());
    }

    @Test
    void qrDateAndAmountFollowTheGivenForm() {
        TaxCodeService service = new TaxCodeService();
        REQUEST_COMMON_FPKJ request = new REQUEST_COMMON_FPKJ();
        // A request with no header or items still works. A date without time still gives 20240614,
        // and the non-numeric amount "abc" is copied as is instead of failing.
        String withoutTime = service.taxCode(request, props("2024-06-14", "abc")).getRESPONSE_FPKJ().getEWM();
        // Only the part up to the last comma, before the CRC, is compared.
        assertEquals("01,10,044031900111,12345678,abc,20240614,12345678901234567890,", withoutTime.substring(0, withoutTime.lastIndexOf(',') + 1));
    }
}
