package cn.com.gallelia.carfinance.util;

import android.app.Activity;
import android.widget.Toast;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Display formats for amounts, distances and terms.
 */
public class AppUtils {

    /** An amount of 10000 or more in units of ten thousand (callers add 万 or 元), up to 2 decimals. */
    public static String formatWan(double amount) {
        // 125000 gives "12.5" and 9800 gives "9800"; no unit is added, so callers must choose 万 or
        // 元 by the same 10000 test.
        return plain(amount >= 10000 ? amount / 10000 : amount);
    }

    /** A distance in metres: under 1 km in metres, else in km with one decimal. */
    public static String formatDistance(double metres) {
        if (metres < 1000) {
            // 999.6 m rounds to "1000m" here, because the km branch starts at 1000.
            return Math.round(metres) + "m";
        }
        return new BigDecimal(metres / 1000).setScale(1, RoundingMode.HALF_UP).toPlainString() + "km";
    }

    /** A term in months: whole years read as years. */
    public static String formatMonths(int months) {
        // 24 gives "2年", 18 gives "18个月", and 0 gives "0个月".
        return months > 0 && months % 12 == 0 ? months / 12 + "年" : months + "个月";
    }

    public static void showToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    private static String plain(double value) {
        // Zero cents are dropped: 12.50 becomes "12.5" and 3.00 becomes "3"; toPlainString keeps
        // 100 from showing as 1E+2.
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
