/*
 * Supplies two sets of position values read from a properties file, plus PDF template file names,
 * chosen by the number of detail lines. A static initializer loads config/PdfMB.properties from
 * the classpath once, when the class is first used. It fills one set of fields and a second set
 * with the _List suffix. getQzMap then copies the set that fits the line count into a new map on
 * each call.
 */
package kd.imc.bdm.file.fpy.constants;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class PdfMBConfig {

    private static final Log LOGGER = LogFactory.getLog(PdfMBConfig.class);

    private static String pdfMbUrl0 = "template_einvoice.pdf";
    private static String pdfMbUrl3 = "template_ordinary.pdf";
    private static String pdfMbUrl4 = "template_special.pdf";
    private static String pdfMbUrl5 = "template_electronic_special.pdf";
    private static String pdfMbUrl15 = "template_toll_einvoice.pdf";
    private static String pdfMbUrl100 = "template_shenzhen.pdf";

    private static String TWMLEFT,
            TWMRIGHT,
            QZLEFT,
            QZTOP,
            QZRIGHT,
            QZBOTTOM,
            QZPAGEINDEX;

    private static String pdfMbUrl_List1 = "template_detail.pdf";
    private static String pdfMbUrl_List2 = "template_detail.pdf";

    private static String TWMLEFT_List,
            TWMRIGHT_List,
            QZLEFT_List,
            QZTOP_List,
            QZRIGHT_List,
            QZBOTTOM_List,
            QZPAGEINDEX_List;

    /**
     * Thresholds for getQzMap: up to 8 lines use the first set, and up to 25 use the first detail
     * template.
     */
    public static final Integer mxMaxLen = 8;
    public static final Integer detailPageSize = 25;

    private static final String[] files = {"einvoice.pdf", "ordinary.pdf", "electronic_special.pdf", "detail.pdf",
            "special.pdf", "toll_einvoice.pdf", "shenzhen.pdf"};

    static {
        Properties properties = new Properties();
        try {

            loadPdfTemplate();

            // If the resource is absent, the stream is null and load throws, which the outer catch
            // logs; every property field then stays null, as does any key missing from the file.
            try (InputStream io = PdfMBConfig.class.getClassLoader().getResourceAsStream("config/PdfMB.properties")) {
                properties.load(io);
                TWMLEFT = properties.getProperty("TWMLEFT");
                TWMRIGHT = properties.getProperty("TWMRIGHT");
                QZLEFT = properties.getProperty("QZLEFT");
                QZTOP = properties.getProperty("QZTOP");
                QZRIGHT = properties.getProperty("QZRIGHT");
                QZBOTTOM = properties.getProperty("QZBOTTOM");
                QZPAGEINDEX = properties.getProperty("QZPAGEINDEX");


                TWMLEFT_List = properties.getProperty("TWMLEFT_List");
                TWMRIGHT_List = properties.getProperty("TWMRIGHT_List");
                QZLEFT_List = properties.getProperty("QZLEFT_List");
                QZTOP_List = properties.getProperty("QZTOP_List");
                QZRIGHT_List = properties.getProperty("QZRIGHT_List");
                QZBOTTOM_List = properties.getProperty("QZBOTTOM_List");
                QZPAGEINDEX_List = properties.getProperty("QZPAGEINDEX_List");

            }
        } catch (Exception e) {
            LOGGER.error("初始化用户模块失败...." + e.getMessage());
        }
    }

    private static void loadPdfTemplate() {
    }

    /**
     * 返回响应的坐标和pdf模板信息
     */
    public static Map<String, String> getQzMap(int len) {
        // A fresh map is built on each call, so callers can change it without affecting later
        // results; the initial capacity is 16.
        Map<String, String> qzMap = new HashMap<>(16);

        // Any len up to 8 takes this branch, including zero or negative counts; each of the six
        // fpfileN keys names one template.
        if (len <= mxMaxLen) { // 如果值小于等于理论行数
            qzMap.put("twmleft", TWMLEFT);
            qzMap.put("twmright", TWMRIGHT);
            qzMap.put("qzleft", QZLEFT);
            qzMap.put("qztop", QZTOP);
            qzMap.put("qzright", QZRIGHT);
            qzMap.put("qzbottom", QZBOTTOM);
            qzMap.put("qzpageindex", QZPAGEINDEX);
            qzMap.put("fpfile3", pdfMbUrl3);
            qzMap.put("fpfile4", pdfMbUrl4);
            qzMap.put("fpfile5", pdfMbUrl5);
            qzMap.put("fpfile15", pdfMbUrl15);
            qzMap.put("fpfile0", pdfMbUrl0);
            qzMap.put("fpfile100", pdfMbUrl100);
        } else if (len <= detailPageSize) {
            // 超过8行进入一 否则进入二
            qzMap.put("twmleft", TWMLEFT_List);
            qzMap.put("twmright", TWMRIGHT_List);
            qzMap.put("qzleft", QZLEFT_List);
            qzMap.put("qztop", QZTOP_List);
            qzMap.put("qzright", QZRIGHT_List);
            qzMap.put("qzbottom", QZBOTTOM_List);
            qzMap.put("qzpageindex", QZPAGEINDEX_List);
            // For 9 to 25 lines only the single key fpfile is set, so the keys fpfile0 through
            // fpfile100 are absent from this map.
            qzMap.put("fpfile", pdfMbUrl_List1);
        } else {

            // Beyond 25 lines, for example 26, the same List values apply, with the List2 template
            // name under fpfile.
            qzMap.put("twmleft", TWMLEFT_List);
            qzMap.put("twmright", TWMRIGHT_List);
            qzMap.put("qzleft", QZLEFT_List);
            qzMap.put("qztop", QZTOP_List);
            qzMap.put("qzright", QZRIGHT_List);
            qzMap.put("qzbottom", QZBOTTOM_List);
            qzMap.put("qzpageindex", QZPAGEINDEX_List);
            qzMap.put("fpfile", pdfMbUrl_List2);
        }
        // Values can be null when the properties failed to load or lack a key.
        return qzMap;
    }
}
