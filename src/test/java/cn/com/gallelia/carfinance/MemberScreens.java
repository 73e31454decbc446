package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** What the member-screen tests do as a user: read and type text, tap, pick a photo. */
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

    /** Answers ImagePicker's dialog with "从相册选择" and the gallery with a new picture file. */
    static void pickPhoto(Activity activity) throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> true);
        File picture = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
