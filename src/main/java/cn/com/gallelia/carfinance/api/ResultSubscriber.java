/*
 * An Rx subscriber base that unwraps HttpResult emissions. onNext passes each one to handleResult,
 * which gives the data to onSuccess or turns a failing result into an ApiException sent to
 * onError. onError shows the raw message as a toast. It then maps each kind of error to a code and
 * message for onFailMessage and onFailure, and finishes with onFinish. Subclasses must supply
 * onFailMessage, onSuccess and onFinish; onFailure is an optional no-op hook.
 */
package cn.com.gallelia.carfinance.api;

import android.text.TextUtils;
import android.widget.Toast;

import cn.com.gallelia.carfinance.app.MyApplication;
import cn.com.gallelia.carfinance.module.HttpResult;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ResultSubscriber<M> extends Subscriber {

    @Override
    public void onNext(Object o) {
        // Unchecked cast: an emission that is not an HttpResult fails here with
        // ClassCastException.
        handleResult((HttpResult<M>) o);
    }

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The toast uses the raw exception message before any mapping, so users see it as well as
        // whatever onFailMessage shows.
        if(!TextUtils.isEmpty(e.getMessage())){
            Toast.makeText(MyApplication.appContext, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        if (e instanceof HttpException) {     //HTTP错误
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = httpException.message();
            // 504 is replaced by a friendlier message, and so are 502 and 404; any other HTTP code
            // keeps the response message.
            if (code == 504) {
                msg = "网络不给力";
            }
            if (code == 502 || code == 404) {
                msg = "服务器异常，请重试";
            }
            onFailMessage(msg);
            onFailure(code,msg);
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            onFailMessage(apiException.getMessage());
            onFailure(apiException.getCode(),apiException.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            onFailMessage(e.getMessage());
            // A timeout reports -1001 with a fixed text to onFailure, but onFailMessage still
            // receives the exception's own message.
            onFailure(-1001,"请求超时");
        } else {
            onFailMessage(e.getMessage());
            // Any other throwable reports -1002 with its own message, which may be null.
            onFailure(-1002,e.getMessage());
        }
        onFinish();
    }

    public abstract void onFailMessage(String exceptionMessage);

    public void onFailure(int errorCode,String exceptionMessage){

    }

    public void handleResult(HttpResult<M> result) {
        // Result codes 1 and 3 both count as success; anything else becomes an ApiException routed
        // through onError, and the stream is then dropped so that onCompleted does not run
        // onFinish a second time.
        if (result.getCode() == 1 || result.getCode() == 3) {
            onSuccess(result.getData());
        } else {
            onError(new ApiException(result));
            unsubscribe();
        }
    }

    public abstract void onSuccess(M data);

    public abstract void onFinish();

}
