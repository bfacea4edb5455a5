/*
 * Reads a JSON template from the classpath, parses it with fastjson and keeps the parsed object in
 * a static map shared by all callers. getPDFTemplateInfoFromXMLFile returns the cached object or
 * fills the cache through readTempFileStr and getTemplateInfo. If reading or parsing fails, the
 * error is logged, nothing is cached and null is returned.
 */
package kd.imc.bdm.file.fpy.util;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.imc.bdm.file.fpy.constants.FullDigitalEInvoiceConstant;

public class PDFXmlUtils {

    private static final Log log = LogFactory.getLog(PDFXmlUtils.class);

    /**
     * Keyed by file name only, so paths that differ only in their directories share one entry;
     * entries are never removed.
     */
    private static ConcurrentHashMap<String,Object> cacheXMLInfoMap = new ConcurrentHashMap<>();

    /**
     * Loads the template at the fixed constant path through the same cached lookup and prints it.
     */
    public static void main(String[] args) {
        JSONObject ss = PDFXmlUtils.getPDFTemplateInfoFromXMLFile(FullDigitalEInvoiceConstant.TEMP_TEMPLATE_JSON_PATH);
        System.out.println(ss.toString());
    }

    /**
     * 从模板文件获取模板信息，按文件名缓存
     */
    public static JSONObject getPDFTemplateInfoFromXMLFile(String filePath){
        File file = new File(filePath);
        String fileName = file.getName();
        // Check-then-putIfAbsent: two threads may both read the file, but only the first parsed
        // value is kept.
        if (!cacheXMLInfoMap.containsKey(fileName)) {
            // 缓存中没有时读取模板文件
            try {
                cacheXMLInfoMap.putIfAbsent(fileName, getTemplateInfo(readTempFileStr(filePath)));
            } catch (Exception e) {
                // Nothing is stored on failure, so the next call tries the read again.
                log.error(e.getMessage(), e);
            }
        }
        return (JSONObject)cacheXMLInfoMap.get(fileName);
    }

    private static JSONObject getTemplateInfo(String xmlStr) {
        return JSONObject.parseObject(xmlStr);
    }


    /**
     *  读取模板文件
     *
     * @throws IOException
     */
    public static String readTempFileStr(String path) throws IOException {
        StringBuilder sb = new StringBuilder();
        // The path is resolved by the context class loader, not the file system; a missing
        // resource gives a null stream, which fails in the reader and is reported below.
        try (InputStream fis = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            //返回读取指定资源的输入流
            InputStreamReader read = new InputStreamReader(fis, StandardCharsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(read);
            //返回缓冲字符输入流
            String lineTxt;
            while ((lineTxt = bufferedReader.readLine()) != null) {
                // readLine drops line terminators, so lines are joined with no separator.
                sb.append(lineTxt);
            }
            read.close();
        } catch (Exception e) {
            // Every failure, including an I/O error partway through, becomes a
            // FileNotFoundException naming the path.
            throw new FileNotFoundException(String.format(ResManager.loadKDString("模版文件不存在%s",
                    "PDFXmlUtils_1", "imc-bdm-file", new Object[0]), path));
        }
        return sb.toString();
    }



}
