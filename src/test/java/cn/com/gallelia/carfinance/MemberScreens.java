package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** What the member-screen tests do as a user: read and type text, tap, pick or take a photo. */
class MemberScreens {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view, then lets the main looper run (butterknife's clicks debounce until it does). */
    static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};

    /** Answers ImagePicker's dialog with the given item and returns the intent it then starts. */
    private static Intent choose(Activity activity, int item) throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        waitFor(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Answers ImagePicker's dialog with "从相册选择" and the gallery with a new picture file. */
    static void pickPhoto(Activity activity) throws Exception {
        Intent gallery = choose(activity, 1);
        File picture = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(PNG);
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Answers ImagePicker's dialog with "拍照"; the camera app writes its picture where it may and answers without data. */
    static void takePhoto(Activity activity) throws Exception {
        TestBackend.forgetFileProviderPaths();
        Intent camera = choose(activity, 0);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(PNG);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }
}
