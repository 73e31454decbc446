/*
 * Feeds parsed results and errors straight into a ResultSubscriber whose callbacks record into a
 * list, then compares the recorded order of calls. A last test logs a member in and scans
 * Robolectric's captured log for the phone number or a response body.
 */
package cn.com.gallelia.carfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.module.HttpResult;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/** How every request's answer reaches a screen: success codes, server errors, HTTP errors and timeouts. */
@RunWith(RobolectricTestRunner.class)
public class ResultSubscriberTest {

    /**
     * Each recording callback appends one entry, so the list shows which callbacks ran and in what
     * order.
     */
    private final List<String> calls = new ArrayList<>();

    private final ResultSubscriber<String> subscriber = new ResultSubscriber<String>() {
        @Override
        public void onSuccess(String data) {
            calls.add("success " + data);
        }

        // onFailMessage records nothing, so only onFailure's entries appear.
        @Override
        public void onFailMessage(String msg) {
        }

        @Override
        public void onFailure(int code, String msg) {
            calls.add("failure " + code + " " + msg);
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    };

    /**
     * The TypeToken keeps the generic type, so data is parsed as a String inside HttpResult.
     */
    private static HttpResult<String> result(String json) {
        return new Gson().fromJson(json, new TypeToken<HttpResult<String>>() { }.getType());
    }

    @Test
    public void codesOneAndThreeSucceedAndOthersFail() {
        subscriber.onNext(result("{\"code\":3,\"msg\":\"ok\",\"data\":\"car\"}"));
        subscriber.onNext(result("{\"code\":0,\"msg\":\"库存不足\"}"));
        // The success is followed by no finish entry; only the failure is, which is why one finish
        // closes the list.
        assertEquals("[success car, failure 0 库存不足, finish]", calls.toString());
    }

    @Test
    public void httpErrorsAndTimeoutsGetTheirOwnMessages() {
        subscriber.onError(new HttpException(Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), ""))));
        subscriber.onError(new SocketTimeoutException("timeout"));
        // Each error is followed by finish. A 404 gets a generic server message with its HTTP
        // code, and a timeout gets the code -1001.
        assertEquals("[failure 404 服务器异常，请重试, finish, failure -1001 请求超时, finish]", calls.toString());
    }

    @Test
    public void requestsWriteNoPhoneNumberOrBodyToTheLog() throws Exception {
        TestBackend.login("13700000101");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The member's phone number and any JSON data field must appear in no log message.
            assertFalse(item.msg, item.msg.contains("13700000101") || item.msg.contains("\"data\""));
        }
    }
}
