package cn.com.gallelia.carfinance.util;

import java.io.File;

/**
 * File clean-up.
 */
public class FileUtils {

    /**
     * Deletes a file, or a folder with everything in it; a missing path is left alone.
     */
    public static void deleteFile(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file or a missing path, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are deleted first, because a folder can only be deleted once it is empty.
        file.delete();
    }
}
