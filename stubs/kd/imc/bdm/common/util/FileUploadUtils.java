/*
 * Stand-in for the file store server behind FileUploadUtils, which cannot be had here. It stores
 * the bytes under the folder named by the system property "imc.filestore.dir" (default: the
 * folder "imc-filestore" under java.io.tmpdir), at the path it is given, and answers the stored
 * file's address.
 */
package kd.imc.bdm.common.util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.commons.io.FileUtils;

public class FileUploadUtils {

    public static String getInvoiceDir(String appName) {
        return appName + "/";
    }

    public static String uploadBytes(String path, String fileName, byte[] bytes) {
        File root = new File(System.getProperty("imc.filestore.dir",
                new File(System.getProperty("java.io.tmpdir"), "imc-filestore").getPath()));
        File file = new File(root, path);
        try {
            FileUtils.writeByteArrayToFile(file, bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.toURI().toString();
    }
}
