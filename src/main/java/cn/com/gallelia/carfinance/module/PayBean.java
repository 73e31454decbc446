package cn.com.gallelia.carfinance.module;

/**
 * Alipay order data from getAliPayOrder; no fields yet, since no existing code reads one.
 */
public class PayBean {
}
