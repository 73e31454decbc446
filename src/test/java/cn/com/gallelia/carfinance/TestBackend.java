package cn.com.gallelia.carfinance;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import backend.BackendServer;
import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.RetrofitClient;
import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.module.MemberBean;
import cn.com.gallelia.carfinance.service.LocationService;
import cn.com.gallelia.carfinance.util.CacheUtils;

import com.blankj.utilcode.util.EncryptUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The backend stand-in, started once for the test JVM with the server setting pointing at it, and
 * the waits that a test needs while requests run on io threads and answer on the main looper; the
 * device that the splash asks for: permissions and a position.
 */
public class TestBackend {

    private static BackendServer server;

    public static synchronized BackendServer server() throws Exception {
        // The server starts once per JVM. Synchronized so two callers cannot start two servers,
        // and the property always names the one kept.
        if (server == null) {
            server = new BackendServer();
            System.setProperty("carfinance.server", server.start());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The ten seconds are wall-clock time, not the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // idle runs what the io threads have posted so far. The sleep gives those threads time
            // to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Runs the looper once more after the condition holds. Callbacks posted since then, such
        // as list updates, have run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** FileProvider keeps each authority's folders for the JVM, but each Robolectric test has its own: forget them. */
    public static void forgetFileProviderPaths() throws Exception {
        // Reads the support library's private static cache by name. A renamed field fails here
        // with NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The permissions that the splash asks for, granted. */
    public static void grantAll() {
        // The grants are for the whole application, so every screen built afterwards sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.CALL_PHONE);
    }

    /** The device's position, and the location service bound as the splash asks the system to. */
    public static void deliverLocation(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The position is set on the system's manager before the service binds.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        // Robolectric records a bind request without running the service, so the service is
        // created and bound here directly.
        Robolectric.buildService(LocationService.class).create().get().onBind(new Intent());
    }

    /** Logs a phone in through the app's ApiService, as LoginActivity does, and caches the member. */
    public static MemberBean login(String phone) throws Exception {
        BackendServer backend = server();
        long time = System.currentTimeMillis();
        // The sign is the MD5 of phone, time and key joined in that order, with the same time that
        // is sent.
        String sign = EncryptUtils.encryptMD5ToString(phone + time + "YOUR_SIGN_KEY");
        RetrofitClient.getInstance().getApi().sendVerificationCode(new ParamsBuilder("phone", "time", "sign", "type", "tag")
                .values(phone, time, sign, "2", "1").build()).toBlocking().single();
        MemberBean member = RetrofitClient.getInstance().getApi().login(new ParamsBuilder("phone", "veCode", "phoneType")
                .values(phone, backend.smsCode(phone), 2).build()).toBlocking().single().getData();
        // Screens read the login from the cache and from MyApplication.memberNo, so both are set.
        CacheUtils.put("member", member);
        MyApplication.memberNo = member.getMemberNo();
        return member;
    }
}
