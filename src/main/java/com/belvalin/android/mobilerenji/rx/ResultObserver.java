package com.belvalin.android.mobilerenji.rx;

import com.belvalin.android.mobilerenji.data.api.exception.ApiException;
import com.google.gson.JsonParseException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of one server call. The response converter has already taken the result out of the
 * HttpResponse envelope: a result arrives in handleResult, and an envelope that reports failure
 * arrives as an ApiException, whose message and code go to handleError. Other failures are turned
 * into a message and a negative code.
 */
public abstract class ResultObserver<T> implements Observer<T> {
    /** No connection, host not found or timeout. */
    public static final int CODE_NETWORK = -1;
    /** The server answered with an HTTP error status. */
    public static final int CODE_HTTP = -2;
    /** The answer could not be read. */
    public static final int CODE_PARSE = -3;
    /** Any other failure. */
    public static final int CODE_UNKNOWN = -4;

    @Override
    public void onSubscribe(Disposable d) {
        onSubscribeHook(d);
    }

    /**
     * Called when the call starts, e.g. to show a progress dialog.
     */
    public void onSubscribeHook(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        handleResult(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            handleError(e.getMessage(), ((ApiException) e).getCode());
        } else if (e instanceof HttpException) {
            handleError("服务器异常(" + ((HttpException) e).code() + ")", CODE_HTTP);
        } else if (e instanceof IOException) {
            handleError("网络连接失败，请检查网络", CODE_NETWORK);
        } else if (e instanceof JsonParseException) {
            handleError("数据解析错误", CODE_PARSE);
        } else {
            handleError(e.getMessage() == null ? e.toString() : e.getMessage(), CODE_UNKNOWN);
        }
    }

    @Override
    public void onComplete() {
    }

    public abstract void handleResult(T result);

    public abstract void handleError(String msg, int code);
}
