/*
 * Wraps three generator services that turn an invoice object into PDF, OFD or XML bytes, and adds
 * one flow that generates, uploads and previews a PDF. createPdfAndUpload builds the PDF, uploads
 * it, then hands the same bytes to pdf2image, which renders the first page to a JPG and uploads
 * that too. Both uploads go to the directory FileUploadUtils returns for "simeinv" and are named
 * by invoice number, so the PDF and its preview share a base name. The caller gets both upload
 * results as a Pair.
 */
package kd.imc.bdm.file.fpy.service;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import kd.imc.bdm.common.util.FileUploadUtils;
import kd.imc.bdm.file.fpy.model.pdf.fedi.FullDigitalEInvoice;
import kd.imc.bdm.file.fpy.model.xml.FullDigitalEInvoiceXml;
import kd.imc.bdm.file.fpy.service.ofd.fdei.FullDigitalEInvoiceOfdService;
import kd.imc.bdm.file.fpy.service.pdf.fdei.FullDigitalEInvoicePdfService;
import kd.imc.bdm.file.fpy.service.xml.FullDigitalEInvoiceXmlService;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * 输出文件服务类
 * 用于生成PDF、OFD、XML文件，以及PDF转jpg预览图并上传
 */
public class OutputFileService {
    /**
     * 全电发票PDF生成类
     */
    FullDigitalEInvoicePdfService pdfService = new FullDigitalEInvoicePdfService();
    /**
     * 全电发票OFD生成类
     */
    FullDigitalEInvoiceOfdService ofdService = new FullDigitalEInvoiceOfdService();
    /**
     * XML生成类
     */
    FullDigitalEInvoiceXmlService xmlService = new FullDigitalEInvoiceXmlService();

    /**
     * Render scale for the preview; PDFBox treats scale 1 as 72 DPI, so 1.6 gives about 115 DPI.
     */
    private static final float RENDER_IMAGE_SCALE = 1.6f;
    private static final String IMAGE_TYPE = "jpg";

    /**
     * @param invoiceJson 发票对象
     * @return pdf二进制数组
     */
    public byte[] createPdf(FullDigitalEInvoice invoiceJson) {
        return pdfService.createPdf(invoiceJson);
    }

    /**
     * @param invoiceJson 发票对象
     * @return Ofd二进制数组
     */
    public byte[] createOfd(FullDigitalEInvoice invoiceJson) {
        return ofdService.createOfd(invoiceJson);
    }

    /**
     * @param invoiceJson 发票XML对象
     * @return xml二进制数组
     */
    public byte[] createXml(FullDigitalEInvoiceXml invoiceJson) {
        return xmlService.createXml(invoiceJson);
    }

    /**
     * 生成pdf并上传，返回Pair<源文件地址, 预览图地址>
     *
     * @param invoice 发票对象
     * @return Pair<源文件地址, 预览图地址>
     */
    public synchronized Pair<String, String> createPdfAndUpload(FullDigitalEInvoice invoice) {
        // The same directory is used for the PDF and its JPG preview.
        String dir = FileUploadUtils.getInvoiceDir("simeinv");
        String fileName = invoice.getInvoiceNo() + ".pdf";

        byte[] pdf = this.createPdf(invoice);

        String fileUrl = "";
        String fpyt = "";
        // When the generator returns null, nothing is uploaded and both halves of the Pair stay
        // empty strings.
        if(pdf != null) {
            fileUrl = FileUploadUtils.uploadBytes(dir + fileName, fileName, pdf);
            fpyt = pdf2image(pdf, dir, invoice.getInvoiceNo() + ".jpg");
        }
        return Pair.of(fileUrl, fpyt);
    }

    /**
     * Renders page index 0 of the PDF bytes to a JPG, uploads it under dir + fileName and returns
     * the upload result; any exception while loading, rendering or uploading yields an empty
     * string instead.
     */
    public String pdf2image(byte[] bytes, String dir, String fileName) {
        try {
            // try-with-resources closes the PDDocument even when rendering or upload fails.
            try (PDDocument doc = PDDocument.load(bytes)) {
                PDFRenderer renderer = new PDFRenderer(doc);
                BufferedImage image = renderer.renderImage(0, RENDER_IMAGE_SCALE);
                try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
                    ImageIO.write(image, IMAGE_TYPE, os);
                    return FileUploadUtils.uploadBytes(dir + fileName, fileName, os.toByteArray());
                }
            }
        } catch (Exception ignored) {
            return "";
        }
    }
}
