// Stand-in for hss01248 DialogUtil (not served by Maven Central): only the members this app calls.
package com.hss01248.dialog.interfaces;

/** Buttons of an alert: onFirst is the positive button, onSecond the negative one. */
public abstract class MyDialogListener {

    public abstract void onFirst();

    public abstract void onSecond();
}
