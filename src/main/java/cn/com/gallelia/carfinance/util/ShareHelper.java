package cn.com.gallelia.carfinance.util;

import android.app.Activity;
import android.content.Intent;

import cn.com.gallelia.carfinance.module.ShareBean;

/**
 * Shares a link through the system's share chooser, where the user picks the app to share with:
 * the title as subject, the text and link as the message. The chooser takes no remote image, so
 * the image URL is not sent.
 */
public class ShareHelper {

    public static void share(Activity activity, ShareBean share) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, share.getTitle());
        // A null content or URL appears as "null" in the message, because string concatenation
        // prints it that way.
        send.putExtra(Intent.EXTRA_TEXT, share.getContent() + "\n" + share.getUrl());
        // The title also heads the chooser.
        activity.startActivity(Intent.createChooser(send, share.getTitle()));
    }
}
