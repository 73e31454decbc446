/*
 * Has no fields or methods, so only its type tells its instances apart.
 */
package cn.com.gallelia.carfinance.event;

public class EmptyHolder {
}
