package cn.com.gallelia.carfinance.service;

import com.igexin.sdk.PushService;

/**
 * The app's own push service, which the push SDK runs in place of its default one.
 */
public class GTPushService extends PushService {
}
