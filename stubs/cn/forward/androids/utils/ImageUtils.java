// Stand-in for Androids 1.2.3 (cn.forward.androids, not served by Maven Central): only the members this app calls.
package cn.forward.androids.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.MediaStore;

import java.io.File;

public class ImageUtils {

    /** Adds an entry for a saved picture to the gallery. */
    public static void addImage(ContentResolver resolver, String path) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
