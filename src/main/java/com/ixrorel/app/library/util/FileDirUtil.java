package com.ixrorel.app.library.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Files under files/txt, the folder the screens read their caches from.
 */
public class FileDirUtil {

    private static File txtDir(Context context) {
        File dir = new File(context.getFilesDir(), "txt");
        dir.mkdirs();
        return dir;
    }

    /**
     * The file, created empty when it does not exist yet.
     */
    public static File creatFile(Context context, String name) {
        File file = new File(txtDir(context), name);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * A new empty file; an old one of that name is deleted.
     */
    public static File creatNewFile(Context context, String name) {
        File file = new File(txtDir(context), name);
        file.delete();
        return creatFile(context, name);
    }

    /**
     * Replaces the file's content with text (UTF-8).
     */
    public static void writeToFile(String text, File file) {
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A UTF-8 reader on the file, null when it does not exist. The caller closes it.
     */
    public static Reader readerToFile(File file) {
        try {
            return new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * cache/tmp, created if missing.
     */
    public static File tmpDir(Context context) {
        File dir = new File(context.getCacheDir(), "tmp");
        dir.mkdirs();
        return dir;
    }
}
