package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** What the member-screen tests do as a user besides OrderScreens' reading and tapping: type text, pick or take a photo. */
class MemberScreens {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};

    /** Answers ImagePicker's dialog with the given item and returns the intent it then starts. */
    private static Intent choose(Activity activity, int item) throws Exception {
        // The picker dialog is opened by the row tap, so clicking waits until it is showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        // An always-true condition still gives the item click's queued work a turn before the
        // started Intent is read.
        waitFor(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Answers ImagePicker's dialog with "从相册选择" and the gallery with a new picture file. */
    static void pickPhoto(Activity activity) throws Exception {
        pickPhoto(activity, PNG);
    }

    /** The same with a file of these bytes; returns the gallery's Intent. */
    static Intent pickPhoto(Activity activity, byte[] picture) throws Exception {
        // Item 1 is "从相册选择" and item 0 is "拍照", in the dialog's order.
        Intent gallery = choose(activity, 1);
        // A fresh temp file per call, so one pick never reuses another's picture.
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture);
        }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return gallery;
    }

    /** Answers ImagePicker's dialog with "拍照"; the camera app writes its picture where it may and answers without data. */
    static void takePhoto(Activity activity) throws Exception {
        TestBackend.forgetFileProviderPaths();
        Intent camera = choose(activity, 0);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera must get a content Uri with write access. Without the grant flag it could not
        // write there.
        assertEquals("content", output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // Written through the resolver, as the camera app would write it.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(PNG);
        }
        // No result data: the app has to read the picture back from the output Uri it handed out.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }
}
