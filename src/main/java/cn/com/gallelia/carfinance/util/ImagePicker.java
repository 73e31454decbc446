/*
 * Handles a photo pick in two halves. pickPhoto stores the activity and callback on the shared
 * instance and starts the camera or gallery. The activity's result must then reach
 * onActivityResult, which turns it into a local file and uploads it through the inherited api.
 * Because one instance holds activity, callback and cameraFile, a second pickPhoto before the
 * first result arrives replaces them.
 */
package cn.com.gallelia.carfinance.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.update.UpdateFileProvider;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Takes a photo or picks one from the gallery, uploads it and hands back the server path. The
 * activity passes its results on to {@link #onActivityResult}.
 */
public class ImagePicker extends BasePresenter {

    /**
     * The hosting activity must pass these request codes through unchanged; onActivityResult
     * ignores any other code.
     */
    public static final int REQUEST_CAMERA = 0x1001;
    public static final int REQUEST_GALLERY = 0x1002;

    public interface PhotoPickCallback {
        void onSuccess(String serverPath);

        void onFailure(String message);
    }

    private static ImagePicker instance;

    private Activity activity;
    private PhotoPickCallback callback;
    /**
     * Set when the camera is chosen and read when REQUEST_CAMERA returns; the camera app writes
     * the photo into this file.
     */
    private File cameraFile;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void pickPhoto(final Activity activity, PhotoPickCallback callback) {
        this.activity = activity;
        this.callback = callback;
        StyledDialog.buildMdSingleChoose("选择图片", -1, new CharSequence[]{"拍照", "从相册选择"}, new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (position == 0) {
                    cameraFile = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera app gets a content URI under the FileProvider authority, plus
                    // write permission, because it must write into a file that belongs to this
                    // app.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, UpdateFileProvider.authority(activity), cameraFile));
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    activity.startActivityForResult(intent, REQUEST_CAMERA);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.startActivityForResult(intent, REQUEST_GALLERY);
                }
            }
        }).show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing happens for a cancelled pick, a foreign request code, or when pickPhoto was
        // never called.
        if (callback == null || resultCode != Activity.RESULT_OK
                || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY)) {
            return;
        }
        // A gallery result without data, or one whose copy fails, gives null here and ends in
        // onFailure.
        File file = requestCode == REQUEST_CAMERA ? cameraFile : copyPicked(data == null ? null : data.getData());
        if (file == null || !file.exists()) {
            callback.onFailure("获取图片失败");
            return;
        }
        // Kept in a final local so the upload's answer goes to this pick's callback even if a
        // later pickPhoto replaces the field.
        final PhotoPickCallback picked = callback;
        uploadImage(file, new ResultSubscriber() {
            @Override
            public void onSuccess(Object path) {
                picked.onSuccess((String) path);
            }

            @Override
            public void onFailMessage(String msg) {
                picked.onFailure(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /** Uploads a picture; the subscriber gets the path the server keeps it under. */
    public void uploadImage(File file, ResultSubscriber subscriber) {
        String name = file.getName();
        // The text after the last dot sets both the image MIME type and the suffix part; for
        // example, "photo_1.jpg" gives "jpg". A name without a dot defaults to jpg.
        String suffix = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "jpg";
        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", name,
                RequestBody.create(MediaType.parse("image/" + suffix), file));
        // Besides the file, the upload sends the name, "image", "app" and the suffix as text
        // parts, in the order api.uploadFiles takes them.
        subscribe(api.uploadFiles(part, RequestBody.create(text, name), RequestBody.create(text, "image"),
                RequestBody.create(text, "app"), RequestBody.create(text, suffix)), subscriber);
    }

    /** A gallery pick as a file: a file URI as it is, a content URI copied to the cache. */
    private File copyPicked(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file URI already names a readable path, so no copy is made.
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // A null stream from the resolver, or an I/O error, is caught below and returns null,
            // which the caller reports as a failure.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
