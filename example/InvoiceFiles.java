/*
 * Reads an invoice JSON file as UTF-8, parses it with fastjson and has OutputFileService render
 * PDF, OFD and XML bytes into the output directory. Each format goes through write, so one failure
 * does not stop the others. Last it uploads a PDF and prints the returned pair, or the failure.
 */
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.alibaba.fastjson.JSON;

import kd.imc.bdm.file.fpy.model.xml.FullDigitalEInvoiceXml;
import kd.imc.bdm.file.fpy.service.OutputFileService;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 示例：读取发票JSON，生成PDF、OFD、XML写入输出目录，并把PDF及其预览图存入文件存储
 * 用法：InvoiceFiles 发票JSON文件 输出目录
 */
public class InvoiceFiles {

    interface Job {
        byte[] run();
    }

    public static void main(String[] args) throws Exception {
        File input = new File(args[0]);
        File outDir = new File(args[1]);
        outDir.mkdirs();
        FullDigitalEInvoiceXml invoice = JSON.parseObject(
                new String(Files.readAllBytes(input.toPath()), StandardCharsets.UTF_8), FullDigitalEInvoiceXml.class);
        OutputFileService service = new OutputFileService();
        // Only a trailing .json is cut: invoice.json gives invoice.pdf, while data.txt gives
        // data.txt.pdf.
        String name = input.getName().replaceAll("\\.json$", "");
        write(outDir, name + ".pdf", () -> service.createPdf(invoice));
        write(outDir, name + ".ofd", () -> service.createOfd(invoice));
        write(outDir, name + ".xml", () -> service.createXml(invoice));
        try {
            Pair<String, String> stored = service.createPdfAndUpload(invoice);
            System.out.println("stored pdf: " + stored.getLeft());
            System.out.println("stored jpg: " + stored.getRight());
        } catch (RuntimeException e) {
            System.out.println("stored pdf: failed: " + e);
        }
    }

    /**
     * Writes the job's bytes to outDir/fileName, replacing any existing file; any exception, from
     * rendering or writing, is printed with the file name and swallowed.
     */
    private static void write(File outDir, String fileName, Job job) {
        try {
            File file = new File(outDir, fileName);
            Files.write(file.toPath(), job.run());
            System.out.println("wrote " + file.getPath());
        } catch (Exception e) {
            System.out.println(fileName + ": failed: " + e);
        }
    }
}
