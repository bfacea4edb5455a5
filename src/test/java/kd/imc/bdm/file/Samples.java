/*
 * Shared by the service tests. Loads a named sample invoice from JSON, extracts text page by page
 * from PDF bytes with PDFBox, and unzips OFD bytes into a map from entry path to text. IO errors
 * while loading a sample are rethrown unchecked, so callers need no throws clause.
 */
package kd.imc.bdm.file;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.alibaba.fastjson.JSON;

import kd.imc.bdm.file.fpy.model.xml.FullDigitalEInvoiceXml;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * Test helpers: the sample invoices of the example, and readers for what the services make.
 */
public final class Samples {

    private Samples() {
    }

    public static FullDigitalEInvoiceXml invoice(String name) {
        try {
            // The path is relative to the working directory, so tests must run where
            // example/invoices exists. For example, "vehicle" reads vehicle.json.
            String json = new String(Files.readAllBytes(Paths.get("example/invoices", name + ".json")), StandardCharsets.UTF_8);
            return JSON.parseObject(json, FullDigitalEInvoiceXml.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** text of each page, one entry per page */
    public static String[] pdfPages(byte[] pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf)) {
            String[] pages = new String[doc.getNumberOfPages()];
            PDFTextStripper stripper = new PDFTextStripper();
            for (int i = 0; i < pages.length; i++) {
                // Start and end are 1-based and set to the same page, so each getText call returns
                // one page's text.
                stripper.setStartPage(i + 1);
                stripper.setEndPage(i + 1);
                pages[i] = stripper.getText(doc);
            }
            return pages;
        }
    }

    /** entries of an OFD package, by path */
    public static Map<String, String> ofdEntries(byte[] ofd) throws IOException {
        Map<String, String> entries = new LinkedHashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(ofd))) {
            // Every entry, images included, is decoded as UTF-8 text, so binary entries are useful
            // only by name. readAllBytes stops at the end of the current entry, and LinkedHashMap
            // keeps package order.
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                entries.put(e.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        return entries;
    }
}
