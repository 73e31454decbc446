package cn.com.gallelia.carfinance.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic in decimals (no binary rounding errors), rounded to cents.
 */
public class MoneyFormatter {

    public static String format(double amount) {
        // String.valueOf gives the shortest decimal form of the double, so 2.675 rounds to 2.68
        // and not down from its binary value.
        return new BigDecimal(String.valueOf(amount)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** An amount in larger units, e.g. yuan over 10000 for 万. */
    public static String format(double amount, double unit) {
        return format(divide(amount, unit));
    }

    public static double divide(double a, double b) {
        // The quotient is rounded to 2 places: 10000 over 3 gives 3333.33. A b of 0 throws
        // ArithmeticException.
        return new BigDecimal(String.valueOf(a)).divide(new BigDecimal(String.valueOf(b)), 2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double subtract(double a, double b) {
        return new BigDecimal(String.valueOf(a)).subtract(new BigDecimal(String.valueOf(b))).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** How far apart two amounts are, whichever is larger. */
    public static double difference(double a, double b) {
        return Math.abs(subtract(a, b));
    }
}
