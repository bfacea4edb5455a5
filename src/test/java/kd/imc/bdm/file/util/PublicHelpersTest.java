/*
 * Exercises public static helpers from several utility classes by feeding them fixed inputs and
 * asserting their outputs: font loading into a folder, invoice kind codes worked out from an
 * invoice code and number, amounts written in Chinese capitals, a date packed into four bytes,
 * image conversion to Base64 PNG, and smaller helpers such as a CRC, template config maps, area
 * maps and Base64 encoding. The tests share no state, and only the font test touches the disk,
 * through a JUnit temporary folder.
 */
package kd.imc.bdm.file.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

import kd.imc.bdm.file.fpy.constants.PdfMBConfig;
import kd.imc.bdm.file.fpy.util.CRCUtil;
import kd.imc.bdm.file.fpy.util.MoneyUtil;
import kd.imc.bdm.file.fpy.util.PDFXmlUtils;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The public helpers that other code calls (jobs J9 to J11).
 */
class PublicHelpersTest {

    /** an 8 x 8 white JBIG2 page: page information, one MMR generic region, end of page, end of file */
    private static final String JB2 = "l0pCMg0KGgoBAAAAAQAAAAAwAAEAAAATAAAACAAAAAgAAAAAAAAAAAAAAAAAAAEmAAEAAAAWAAAACAAAAAgAAAAAAAAAAAAB/wAQAQAAAAIxAAEAAAAAAAAAAzMAAAAAAAA=";

    @Test
    void fontsGoToTheirSubFolderAndMissingOnesWipeNothing(@TempDir Path dir) throws Exception {
        // The folder is passed with a trailing separator and the font as a relative path, so the
        // file is expected under its sub folder, holding the text "font".
        LoadFontUtils.loadFont(dir + File.separator, "sub/font.ttf");
        assertEquals("font", Files.readString(dir.resolve("sub/font.ttf")));
        Files.createDirectories(dir.resolve("normal"));
        Files.writeString(dir.resolve("normal/arial.ttf"), "kept");
        // A font file that already exists must keep its content, and a font the helper cannot
        // supply must not create a file.
        LoadFontUtils.loadFont(dir + File.separator, "normal/arial.ttf");
        LoadFontUtils.loadFont(dir + File.separator, "dejavu/DejaVuSans.ttf");
        assertEquals("kept", Files.readString(dir.resolve("normal/arial.ttf")));
        assertFalse(Files.exists(dir.resolve("dejavu/DejaVuSans.ttf")));
    }

    @Test
    void invoiceKindFromCodeAndNumber() {
        // An empty code gives "5", and so does a null number passed to checkInvoiceTypeNew.
        assertEquals("5", InvoiceConvertUtilv2.checkInvoiceType("", "12345678"));
        assertEquals("5", InvoiceConvertUtilv2.checkInvoiceTypeNew("044031900111", null));
        assertEquals("12", InvoiceConvertUtilv2.checkInvoiceType("144031920104", "12345678"));
        assertEquals("1", InvoiceConvertUtilv2.checkInvoiceType("044031900111", "12345678"));
        assertEquals("15", InvoiceConvertUtilv2.checkInvoiceType("044031900112", "12345678"));
        assertEquals("3", InvoiceConvertUtilv2.checkInvoiceType("144031900104", "12345678"));
        assertEquals("5", InvoiceConvertUtilv2.checkInvoiceType("144031900106", "12345678"));
        assertEquals("13", InvoiceConvertUtilv2.checkInvoiceType("044031900117", "12345678"));
        // Ten-digit codes are accepted as well as twelve-digit ones.
        assertEquals("4", InvoiceConvertUtilv2.checkInvoiceType("4400191130", "12345678"));
        assertEquals("3", InvoiceConvertUtilv2.checkInvoiceType("4400191120", "12345678"));
        // the new rules come first for 12-digit codes with 8-digit numbers
        assertEquals("1", InvoiceConvertUtilv2.checkInvoiceTypeNew("144031909204", "12345678"));
        // The same code and number give "1" from checkInvoiceTypeNew but "3" from
        // checkInvoiceType, so these pairs pin down that the two methods differ here.
        assertEquals("3", InvoiceConvertUtilv2.checkInvoiceType("144031909204", "12345678"));
        assertEquals("2", InvoiceConvertUtilv2.checkInvoiceTypeNew("044031900113", "12345678"));
        assertEquals("3", InvoiceConvertUtilv2.checkInvoiceType("044031900113", "12345678"));
    }

    @Test
    void amountsInChineseCapitals() {
        // 10939 has an empty thousands place, which comes out as "零" between "壹万" and "玖佰".
        assertEquals("壹万零玖佰叁拾玖元整", MoneyUtil.moneyCapital("10939.00"));
        // A negative amount gets the "(负数)" prefix, and its cents are spelled out as 角 and 分.
        assertEquals("(负数)伍佰壹拾壹元壹角贰分", MoneyUtil.moneyCapital("-511.12"));
        assertEquals("零元整", MoneyUtil.moneyCapital("0.00"));
        // moneyConvertToCapital gives "零元整" for a negative amount and an empty string for a value
        // with no decimal part.
        assertEquals("零元整", MoneyUtil.moneyConvertToCapital("-3.00"));
        assertEquals("", MoneyUtil.moneyConvertToCapital("12"));
    }

    @Test
    void packedHexDate() {
        // Packs the date big-endian into four bytes: the year offset from bit 20 up, the month in
        // bits 16 to 19, the day in bits 11 to 15, the hour in bits 6 to 10 and the minute in bits
        // 0 to 5; a minute of 5 prints unpadded as "9:5".
        int packed = (17 << 20) | (4 << 16) | (26 << 11) | (9 << 6) | 5;
        byte[] bytes = {(byte) (packed >> 24), (byte) (packed >> 16), (byte) (packed >> 8), (byte) packed};
        assertEquals("2017-4-26 9:5", DateUtils.hexToDateString(bytes));
        // A year field of 95 must come out as 1995, while 17 above gives 2017.
        int old = (95 << 20) | (12 << 16) | (31 << 11) | (23 << 6) | 59;
        assertEquals("1995-12-31 23:59", DateUtils.hexToDateString(new byte[]{(byte) (old >> 24), (byte) (old >> 16), (byte) (old >> 8), (byte) old}));
    }

    @Test
    void qrImagesComeBackAsPng() throws Exception {
        // With the type "jb2", the JBIG2 page in JB2 is decoded, returned as Base64, then read
        // back with ImageIO and checked for width 8 and a white pixel.
        BufferedImage png = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(
                ExportQrCode.getImageBase64(Base64.getDecoder().decode(JB2), "jb2"))));
        assertEquals(8, png.getWidth());
        assertEquals(Color.WHITE.getRGB(), png.getRGB(3, 3));

        BufferedImage jpg = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(jpg, "jpg", out);
        byte[] converted = Base64.getDecoder().decode(ExportQrCode.getImageBase64(out.toByteArray(), "jpg"));
        // Bytes 1 to 3 of a PNG file are the ASCII "PNG" of its signature, so this proves the JPEG
        // input was re-encoded as PNG.
        assertEquals("PNG", new String(converted, 1, 3));
        assertEquals(20, ImageIO.read(new ByteArrayInputStream(converted)).getWidth());
    }

    @Test
    void smallHelpersAndTheirMains() throws Exception {
        // getCrc must give the same four-character result for the same input.
        String crc = CRCUtil.getCrc("01,10,050003523333,21243173,-511.12,20170717,06201002668564647460");
        assertEquals(crc, CRCUtil.getCrc("01,10,050003523333,21243173,-511.12,20170717,06201002668564647460"));
        assertEquals(4, crc.length());
        // The mains run with no arguments, and the test only checks that they do not throw.
        CRCUtil.main(new String[0]);
        PDFXmlUtils.main(new String[0]);
        Map<String, String> single = PdfMBConfig.getQzMap(3);
        assertEquals("28", single.get("twmleft"));
        assertEquals("template_ordinary.pdf", single.get("fpfile3"));
        assertEquals("template_detail.pdf", PdfMBConfig.getQzMap(30).get("fpfile"));
        assertEquals("SHENZHEN-深圳市", kd.imc.bdm.file.fpy.util.AreaUtil.getJJZAreaMap().get("4403"));
        assertEquals("AQID", Base64Util.base64encoder(new byte[]{1, 2, 3}));
        assertNotNull(kd.imc.bdm.file.fpy.util.AreaUtil.getTaxBureauMap().get("4403"));
    }
}
