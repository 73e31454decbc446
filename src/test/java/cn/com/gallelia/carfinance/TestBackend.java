package cn.com.gallelia.carfinance;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;

import backend.BackendServer;
import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.util.CacheUtils;

import com.blankj.utilcode.util.EncryptUtils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The backend stand-in, started once for the test JVM with the server setting pointing at it, and
 * the waits that a test needs while requests run on io threads and answer on the main looper.
 */
public class TestBackend {

    private static BackendServer server;

    public static synchronized BackendServer server() throws Exception {
        if (server == null) {
            server = new BackendServer();
            System.setProperty("carfinance.server", server.start());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** FileProvider keeps each authority's folders for the JVM, but each Robolectric test has its own: forget them. */
    public static void forgetFileProviderPaths() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Logs a phone in through the app's ApiService, as LoginActivity does, and caches the member. */
    public static MemberBean login(String phone) throws Exception {
        BackendServer backend = server();
        long time = System.currentTimeMillis();
        String sign = EncryptUtils.encryptMD5ToString(phone + time + "YOUR_SIGN_KEY");
        RetrofitClient.getInstance().getApi().sendVerificationCode(new ParamsBuilder("phone", "time", "sign", "type", "tag")
                .values(phone, time, sign, "2", "1").build()).toBlocking().single();
        MemberBean member = RetrofitClient.getInstance().getApi().login(new ParamsBuilder("phone", "veCode", "phoneType")
                .values(phone, backend.smsCode(phone), 2).build()).toBlocking().single().getData();
        CacheUtils.put("member", member);
        MyApplication.phone = member.getMemberNo();
        return member;
    }
}
