/*
 * Loads PDF template files from the classpath and caches their bytes in a static concurrent map
 * keyed by file name. getPDFTemplateInfoBytes reads a template through readTempFileBytes only when
 * its name is not yet cached, so later calls for the same name reuse the stored bytes.
 */
package kd.imc.bdm.file.fpy.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/**
 * PDF模板工具类
 */
public class PDFTemplateUtils {
    private final static Log log = LogFactory.getLog(PDFXmlUtils.class);
    private static ConcurrentHashMap<String, byte[]> cacheTemplateMap = new ConcurrentHashMap<String, byte[]>();

    /**
     * 根据模版路径获取模版文件的字节数组
     * @param filePath resources下的文件路径
     * @return 文件字节数组
     */
    public static byte[] getPDFTemplateInfoBytes(String filePath) {
        File file = new File(filePath);
        String fileName = file.getName();
        // The key is the file name alone, so paths that end in the same name share one entry. Two
        // threads may both read the file, but putIfAbsent keeps only the first result.
        if (!cacheTemplateMap.containsKey(fileName)) {
            try {
                cacheTemplateMap.putIfAbsent(fileName, readTempFileBytes(filePath));
            } catch (Exception e) {
                // A failed read is logged and nothing is cached, so the method returns null and
                // the next call tries again.
                log.error(e.getMessage(),e);
            }
        }
        return cacheTemplateMap.get(fileName);
    }

    /**
     * 读取PDF模板文件
     * @param path resources下的文件路径
     * @return 文件字节数组
     */
    public static byte[] readTempFileBytes(String path) throws FileNotFoundException {
        // The path is resolved by the thread's context class loader against the classpath, not the
        // file system.
        try (InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            if (is == null) {
                throw new FileNotFoundException(String.format(ResManager.loadKDString("模版文件不存在%s","PDFTemplateUtils_1",
                        "imc-bdm-file", new Object[0]), path));
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Copies the stream in 4 KB blocks until read returns -1.
            byte[] data = new byte[1024 * 4];
            int n;
            while ((n = is.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, n);
            }
            return buffer.toByteArray();
        } catch (Exception e) {
            throw new FileNotFoundException(String.format(ResManager.loadKDString("模版文件不存在%s","PDFTemplateUtils_1",
                    "imc-bdm-file", new Object[0]), path));
        }
    }

}
