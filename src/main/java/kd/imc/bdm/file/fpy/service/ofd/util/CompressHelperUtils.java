/*
 * Packs a map of named byte arrays into one in-memory ZIP archive, using DEFLATE at best
 * compression and an archive comment. Each entry is written by compressItem through a buffered
 * stream layered over the shared ZipOutputStream. Any failure returns null instead of a partial
 * archive.
 */
package kd.imc.bdm.file.fpy.service.ofd.util;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CompressHelperUtils {

    public static byte[] compress(Map<String, byte[]> sources, String encoding, String comment) {
        // A null or empty map gives null rather than an empty archive.
        if (sources == null || sources.size() == 0) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        CheckedOutputStream csum = new CheckedOutputStream(bos, new CRC32());
        ZipOutputStream zos = new ZipOutputStream(csum);
        zos.setComment(comment);
        zos.setMethod(ZipOutputStream.DEFLATED);
        zos.setLevel(Deflater.BEST_COMPRESSION);
        BufferedOutputStream bout = null;
        try {
            bout = new BufferedOutputStream(zos);
            for (Map.Entry<String, byte[]> entry : sources.entrySet()) {
                // Entries appear in the map's iteration order, and a null value fails in
                // compressItem, so the whole call returns null.
                compressItem(zos, bout, entry.getKey(), entry.getValue());
            }
            // Closing writes the ZIP central directory, so it must come before toByteArray or the
            // bytes would not form a readable archive.
            zos.close();
            return bos.toByteArray();
        } catch (Exception e) {
            try {
                zos.close();
            } catch (IOException e1) {
            }
        } finally {
            if (bout != null) {
                try {
                    bout.close();
                } catch (Exception e) {
                }
            }
            try {
                bos.close();
            } catch (Exception e) {
            }
        }
        return null;
    }

    private static void compressItem(ZipOutputStream zos, BufferedOutputStream bout, String itemName, byte[] itemData) {
        try {
            ZipEntry zipEntry = new ZipEntry(itemName);
            zos.putNextEntry(zipEntry);
            bout.write(itemData, 0, itemData.length);
            // The buffered bytes must reach the ZipOutputStream before closeEntry, or they would
            // be lost or written into the next entry.
            bout.flush();
            zos.closeEntry();
        } catch (Exception e) {
            // Reported to compress, which then returns null instead of an archive missing this entry.
            throw new IllegalStateException("压缩" + itemName + "失败", e);
        }
    }
}
