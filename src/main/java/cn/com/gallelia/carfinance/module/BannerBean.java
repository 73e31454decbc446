package cn.com.gallelia.carfinance.module;

/**
 * Home carousel entry from getBanners; no fields yet, since no existing screen reads one.
 */
public class BannerBean {
}
