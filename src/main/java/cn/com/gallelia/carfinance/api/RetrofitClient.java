/*
 * Builds one shared OkHttpClient and a Retrofit ApiService on top of it, which callers reach
 * through getInstance().getApi(). Each outgoing request first passes through a
 * HttpLoggingInterceptor at BASIC level, whose lines are sorted into log messages by their
 * content. It then passes through HeaderInterceptor, which stamps type, clientId and memberNo
 * headers taken from MyApplication. The client has a 10 MB disk cache in the app cache directory
 * and 20-second connect, read and write timeouts. MyApplication.appContext must be set before the
 * first getInstance call, because building the client reads its cache directory.
 */
package cn.com.gallelia.carfinance.api;

import android.text.TextUtils;
import android.util.Log;

import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.util.JsonFormatter;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口请求类
 */

public class RetrofitClient {
    /**
     * Created by the first getInstance call and returned on every later call.
     */
    private static RetrofitClient instance;
    /**
     * Fallback charset used when a response's Content-Type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private String tag = RetrofitClient.class.getSimpleName();

    /**
     * Static, so every RetrofitClient shares one client, cache and connection pool. Volatile, so
     * the double-checked locking in buildClient sees only a fully built client.
     */
    private static volatile OkHttpClient sharedClient;
    /**
     * Sorts each line the logger emits by its text, and the first matching branch wins. A request
     * line goes out as the endpoint, and a line containing "=" that is not a charset or multipart
     * header is taken as form parameters. A line holding code, msg and data is taken as a JSON
     * reply, and anything else is logged at info level.
     */
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            if (message.contains("--> POST") || message.contains("--> GET")) {
                Log.e("RetrofitLog", "接口地址==> " + message);
            } else if (message.contains("=") && !message.contains("charset=") && !message.contains("Content-Disposition")){
                Log.e("RetrofitLog", "请求参数==> " + JsonFormatter.formatJson(message));
            }  else if (message.contains("code") && message.contains("msg") && message.contains("data")){
                Log.e("RetrofitLog", "返回参数==> " + JsonFormatter.formatJson(message));
            }  else {
                Log.i("RetrofitLog", "retrofitBack = " + message);
            }
        }
    });

    /**
     * Logs the full response body without consuming it. The body is buffered in memory and a clone
     * of that buffer is read, so the converter downstream still reads the original bytes. Nothing
     * is logged for a compressed body, an unsupported charset, a body that looks binary, or a
     * declared length of zero.
     */
    Interceptor responseLogInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request().newBuilder().build();

            Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();
            if (!isEncoded(response.headers())) {
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        // Returning early hands back the response untouched, so only the logging
                        // is skipped.
                        return response;
                    }
                }

                if (!isPlainText(buffer)) {
                    return response;
                }

                // contentLength is -1 when the length is unknown, as with chunked replies. That
                // value passes this test, so such bodies are still logged.
                if (contentLength != 0) {
                    // Reading the clone leaves the original buffer full. Reading the buffer itself
                    // would drain it and leave the caller an empty body.
                    Buffer clone = buffer.clone();
                    String result = clone.readString(charset);

                    com.thefinestartist.utils.log.L.e("request.method: " + request.method().toString());
                    com.thefinestartist.utils.log.L.e("response.url: " + response.request().url());
                    com.thefinestartist.utils.log.L.e("response.code " + response.code());

                    com.thefinestartist.utils.log.L.e("response.code " + response.code());
                    com.thefinestartist.utils.log.L.e("response.body: " + JsonFormatter.formatJson(result));
                }
            }
            return response;
        }
    };

    // 定制缓存设置
    private final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (!NetworkUtils.isConnected()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
                Log.i(tag, "no network");
            }

            Response originalResponse = chain.proceed(request);
            // Connectivity is checked again after proceed. A connection that drops or returns
            // mid-request therefore gets the branch for its state when the response arrives.
            if (NetworkUtils.isConnected()) {
                // 有网络时 使用请求自身的缓存策略
                String cacheControl = request.cacheControl().toString();
                return originalResponse.newBuilder()
                        .header("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            } else {
                // 无网络时，设置超时为2天 只对get有用,post没有缓冲
                int maxStale = 60 * 60 * 24 * 2;
                // maxStale is 60*60*24*2 = 172800 seconds, so a cached copy up to two days past
                // expiry may be returned.
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    };


    /**
     * Double-checked locking. The first null test skips the lock once the client exists, and the
     * second test inside the lock stops two threads that both saw null from building two clients.
     */
    private OkHttpClient buildClient() {
        if (sharedClient == null) {
            synchronized (RetrofitClient.class) {
                // 1024*1024*10 = 10,485,760 bytes.
                long size = 1024 * 1024 * 10;
                Cache cache = new Cache(new File(MyApplication.appContext.getCacheDir(), "HttpCache"), size);
                if (sharedClient == null) {
                    // Interceptors run in the order they are added, so the logger sees each
                    // request before HeaderInterceptor adds its headers. BASIC level logs only
                    // request and response lines, not headers or bodies.
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                    sharedClient = new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(loggingInterceptor)
                            .addInterceptor(new HeaderInterceptor())
                            .build();
                }
            }
        }
        return sharedClient;
    }

    /**
     * Adds the same three headers to every request, and header() replaces any value already set
     * under that name. A null or empty field becomes an empty string, because OkHttp rejects a
     * null header value.
     */
    public final class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();

            builder.header("type", "1");
            builder.header("clientId", TextUtils.isEmpty(MyApplication.clientId) ? "" : MyApplication.clientId);
            builder.header("memberNo", TextUtils.isEmpty(MyApplication.memberNo) ? "" : MyApplication.memberNo);

            return chain.proceed(builder.build());
        }
    }


    /**
     * Initialized when the constructor runs, after the fields declared above it, so buildClient
     * can already use loggingInterceptor. Moving this field above loggingInterceptor would give
     * buildClient a null interceptor and make construction fail.
     */
    private ApiService apiService = new Retrofit.Builder()
            .baseUrl(serverUrl("http://203.0.113.10:8781/tshc-api/"))
            .client(buildClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build().create(ApiService.class);

    /**
     * The first call constructs the client, which builds the OkHttpClient and the ApiService;
     * later calls reuse it.
     */
    public static RetrofitClient getInstance() {
        if (null == instance) {
            instance = new RetrofitClient();
            return instance;
        }
        return instance;
    }

    public ApiService getApi() {
        return apiService;
    }

    /**
     * The system property "carfinance.server" (e.g. http://127.0.0.1:8080), when set, replaces the
     * scheme, host and port of a server URL that the code names.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("carfinance.server");
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]+", server.replaceAll("/+$", ""));
    }


    /**
     * An absent header, or "identity" in any letter case, counts as plain. Any other value, such
     * as gzip, counts as encoded.
     */
    private static boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Treats the body as text when up to the first 16 code points within its first 64 bytes
     * contain no control character other than whitespace. For example, a body starting with
     * {"code":0} passes, and a body starting with a NUL byte returns false.
     */
    static boolean isPlainText(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            // Copies at most 64 bytes into a separate buffer, so the reads below leave the source
            // buffer unchanged.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * Logs each request's URL, connection and headers, then the response headers with the elapsed
     * time. The time is the nanoTime difference divided by 1e6, so 12,500,000 ns prints as 12.5ms.
     */
    private final Interceptor timingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.nanoTime();
            // chain.connection() is null for an application interceptor, so the log shows null for
            // the connection in that case.
            Log.i(tag, String.format("Sending request %s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));
            Response response = chain.proceed(request);
            long t2 = System.nanoTime();
            Log.i(tag, String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));
            return response;
        }
    };
}
