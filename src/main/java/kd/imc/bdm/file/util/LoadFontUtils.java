/*
 * Copies font files bundled on the classpath under "fonts/" into a per-user directory on disk.
 * init picks that directory from the os.name property and gathers names from config/font_list.xml
 * plus a fixed built-in list. It passes each name to loadFont, which creates the parent
 * directories and streams the resource out. Failures in the config or in a single font are logged
 * and skipped, so one bad entry does not stop the rest.
 */
package kd.imc.bdm.file.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.util.StringUtils;

import org.apache.commons.io.FilenameUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class LoadFontUtils {

    private static Log LOGGER = LogFactory.getLog(LoadFontUtils.class);

    private static String flag = null;

    /**
     * The method is synchronized together with the flag check, so concurrent first callers copy
     * the fonts only once. flag is set even if nothing was copied, so later calls return at once
     * and a failed copy is not retried.
     */
    public static synchronized void init() {
        if (flag == null) {
            String baseDir = getFontDir();
            LOGGER.info("加载字体目录-" + baseDir);
            if (baseDir != null) {
                Set<String> list = getFontList();
                for (String file : list) {
                    loadFont(baseDir, file);
                }
            }
        }
        flag = "load";
    }

    /**
     * 获取要加载目录
     *
     * @return String
     */
    private static String getFontDir() {
        String osName = System.getProperty("os.name");
        String deaultDir =
            StringUtils.cleanPath(System.getProperty("user.home") + File.separator + ".fonts" + File.separator);
        // Only a Mac OS name differs, using Library under the user's home; Windows and every other
        // name use .fonts there.
        if (osName.startsWith("Windows")) {
            return deaultDir;
        } else if (osName.startsWith("Mac")) {
            // Mac环境
            return StringUtils
                .cleanPath(System.getProperty("user.home") + File.separator + "Library" + File.separator);
        }
        return deaultDir;
    }

    private static Set<String> getFontListConfig() {

        // A LinkedHashSet keeps the configured names first, in file order, followed by the
        // built-in ones, and drops repeats.
        Set<String> list = new LinkedHashSet<String>(32);
        try (InputStream inStream =
            Thread.currentThread().getContextClassLoader().getResourceAsStream("config/font_list.xml");) {
            SAXReader sax = new SAXReader();

            Document document = sax.read(inStream);

            Element root = document.getRootElement();

            List<Element> listMeta = root.elements("font");
            for (Element elem : listMeta) {
                list.add(elem.getText());
            }
            LOGGER.info("加载字体配置成功{}", list.size());
        } catch (Exception e) {
            // Any exception while reading the XML is only logged; names collected before it are
            // still returned.
            LOGGER.error("加载字体配置失败", e);
        }
        return list;
    }

    /**
     * 获取所有要加载的字体
     *
     * @return list
     */
    private static Set<String> getFontList() {

        Set<String> list = getFontListConfig();

        // The built-in names are added whether or not font_list.xml could be read.
        list.add(".uuid");
        list.add("arialuni.ttf");
        list.add("cour.ttf");
        list.add("dejavu/.uuid");
        list.add("dejavu/DejaVuSans-Bold.ttf");
        list.add("dejavu/DejaVuSans-BoldOblique.ttf");
        list.add("dejavu/DejaVuSans-ExtraLight.ttf");
        list.add("dejavu/DejaVuSans-Oblique.ttf");
        list.add("dejavu/DejaVuSans.ttf");
        list.add("dejavu/DejaVuSansCondensed-Bold.ttf");
        list.add("dejavu/DejaVuSansCondensed-BoldOblique.ttf");
        list.add("dejavu/DejaVuSansCondensed-Oblique.ttf");
        list.add("dejavu/DejaVuSansCondensed.ttf");
        list.add("fonts.dir");
        list.add("fonts.scale");
        list.add("lyx/cmex10.ttf");
        list.add("lyx/cmmi10.ttf");
        list.add("lyx/cmr10.ttf");
        list.add("lyx/cmsy10.ttf");
        list.add("lyx/esint10.ttf");
        list.add("lyx/eufm10.ttf");
        list.add("lyx/msam10.ttf");
        list.add("lyx/msbm10.ttf");
        list.add("lyx/rsfs10.ttf");
        list.add("lyx/stmary10.ttf");
        list.add("lyx/wasy10.ttf");
        list.add("normal/arial.ttf");
        list.add("normal/arialbd.ttf");
        list.add("normal/arialbi.ttf");
        list.add("normal/ariali.ttf");
        list.add("normal/ARIALN.TTF");
        list.add("normal/ARIALNB.TTF");
        list.add("normal/ARIALNBI.TTF");
        list.add("normal/ARIALNI.TTF");
        list.add("normal/ARIALUNI.TTF");
        list.add("normal/fonts.dir");
        list.add("normal/fonts.scale");
        list.add("simkai.ttf");
        list.add("simsun.ttc");
        list.add("stix/STIX-Bold.otf");
        list.add("stix/STIX-BoldItalic.otf");
        list.add("stix/STIX-Italic.otf");
        list.add("stix/STIX-Regular.otf");
        return list;
    }

    /**
     * 加载字体
     *
     * @param basePath
     * @param template void
     */
    public static void loadFont(String basePath, String template) {

        // FilenameUtils leaves out any prefix such as a leading slash or drive letter, so
        // "/dejavu/DejaVuSans.ttf" becomes "dejavu/DejaVuSans.ttf". That relative path names both
        // the target file and the "fonts/" resource.
        String templatePath = FilenameUtils.getPath(template) + FilenameUtils.getName(template);

        String fileName = StringUtils.cleanPath(basePath + templatePath);
        // 需要手动创建 目录
        File file = new File(fileName);
        // mkdirs also returns false when the directory already exists, so false is not an error
        // here. This local flag only feeds the log and hides the static field.
        boolean flag = file.getParentFile().mkdirs();
        LOGGER.info("加载字体创建目录{}-{}", fileName, flag);

        try (InputStream inStream =
            Thread.currentThread().getContextClassLoader().getResourceAsStream("fonts/" + templatePath);) {
            // The output file is opened only for a resource that exists, so a missing one leaves
            // no empty file and does not wipe a font already there.
            if (inStream != null) {
                // An existing file is overwritten, and the copy runs in 1 KB chunks until read
                // reports the end of the stream.
                try (FileOutputStream fos = new FileOutputStream(fileName);) {
                    byte[] b = new byte[1024];
                    int length;

                    while ((length = inStream.read(b)) > 0) {
                        fos.write(b, 0, length);
                    }
                    LOGGER.info("加载字体创建目录{}成功", fileName);
                }
            }
        } catch (Exception e) {
            // Errors are logged per font and swallowed, so init goes on with the next entry.
            LOGGER.error("加载字体-" + template + "失败", e);
        }
    }
}
