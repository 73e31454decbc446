/*
 * Declares an empty class with no fields or methods.
 */
package cn.com.gallelia.carfinance.module;

public class ValidateIconSelectBean {
}
