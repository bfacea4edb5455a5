/*
 * Stand-in for the platform's string helper (kd.bos): cleanPath normalises a file path to
 * forward slashes and resolves "." and ".." segments.
 */
package kd.bos.orm.util;

import org.apache.commons.io.FilenameUtils;

public class StringUtils {

    public static String cleanPath(String path) {
        if (path == null) {
            return null;
        }
        String cleaned = FilenameUtils.normalize(path, true);
        return cleaned == null ? path.replace('\\', '/') : cleaned;
    }
}
