// Stand-in for hss01248 DialogUtil (not served by Maven Central): only the members this app calls.
package com.hss01248.dialog.interfaces;

/** The chosen item of a choice dialog: its text and index. */
public abstract class MyItemDialogListener {

    public abstract void onItemClick(CharSequence text, int position);
}
