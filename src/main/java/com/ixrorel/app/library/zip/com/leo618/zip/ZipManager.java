package com.ixrorel.app.library.zip.com.leo618.zip;

import com.ixrorel.basic.utils.ThreadOffice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压 zip 文件
 */
public class ZipManager {

    /**
     * Unpacks zipPath into destDir on the ThreadOffice pool, then reports on that thread whether
     * every entry was written.
     */
    public static void unzip(String zipPath, String destDir, UnzipCallback callback) {
        ThreadOffice.getDefault().execute(() -> {
            boolean success = true;
            try (ZipFile zip = new ZipFile(zipPath)) {
                Enumeration<? extends ZipEntry> entries = zip.entries();
                String base = new File(destDir).getCanonicalPath() + File.separator;
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    File out = new File(destDir, entry.getName());
                    if (!(out.getCanonicalPath() + File.separator).startsWith(base)) {
                        throw new IOException("Entry outside target directory: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    out.getParentFile().mkdirs();
                    try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                success = false;
            }
            if (callback != null) {
                callback.onFinish(success);
            }
        });
    }

    public interface UnzipCallback {
        void onFinish(boolean success);
    }
}
