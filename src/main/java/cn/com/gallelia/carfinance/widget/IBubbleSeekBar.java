/*
 * Adapts SeekBar's own change callbacks to OnProgressChangedListener. The constructor installs a
 * forwarding SeekBar listener, and setOnProgressChangedListener stores the one receiver it
 * forwards to. Every progress change is passed on with the int progress repeated as the float.
 * Releasing the thumb reports the progress at release twice, first to onActionUp and then to
 * onFinally.
 */
package cn.com.gallelia.carfinance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Seek bar that reports its progress through OnProgressChangedListener (the oil level on the
 * inspection screen); its range is the layout's android:max.
 */
public class IBubbleSeekBar extends SeekBar {

    private OnProgressChangedListener listener;

    public IBubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Without a listener the change is dropped, and nothing is queued for a listener
                // set later.
                if (listener != null) {
                    listener.onProgressChanged(IBubbleSeekBar.this, progress, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onActionUp(IBubbleSeekBar.this, getProgress(), getProgress());
                    // onFinally always follows onActionUp and always gets fromUser true, since
                    // only a finished touch reaches this point.
                    listener.onFinally(IBubbleSeekBar.this, getProgress(), getProgress(), true);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(IBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void onActionUp(IBubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void onFinally(IBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
