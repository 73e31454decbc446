package cn.com.gallelia.carfinance.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * SMS code button countdown: the button shows the seconds left and takes no clicks until the end.
 */
public class CodeCountDownTimer extends CountDownTimer {

    private TextView button;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Clicks are blocked from the first tick, not from construction, so the button still takes
        // clicks until start() runs.
        button.setClickable(false);
        // Whole seconds are rounded down: 59999 ms left shows "59s".
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setText("重新获取");
    }
}
