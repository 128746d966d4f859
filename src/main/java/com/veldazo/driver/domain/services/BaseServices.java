package com.veldazo.driver.domain.services;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.veldazo.driver.domain.responses.BaseResponse;
import com.veldazo.driver.domain.responses.ServerError;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Subscriber;

/**
 * Runs a Retrofit call for an Observable and settles its subscriber with the outcome.
 */
public abstract class BaseServices {

    @Inject
    protected Context mAppContext;

    /**
     * A hook run on the outcome of a call, before the subscriber hears of it.
     */
    public interface InternalProcess<T> {
        void processInternally(T data);
    }

    /**
     * Executes the call on the subscribing thread. A body without an error runs onSuccess, then is
     * emitted and completed. A body with an error, from any HTTP code, fails as a ServerError
     * carrying that error; another unsuccessful code fails as an HttpException; a network failure
     * fails as its own IOException. onError runs before every failure. Either hook may be null.
     */
    protected <T extends BaseResponse> void handleResponse(Call<T> call,
                                                           InternalProcess<T> onSuccess,
                                                           InternalProcess<Throwable> onError,
                                                           Subscriber<? super T> subscriber) {
        Response<T> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            fail(e, onError, subscriber);
            return;
        }

        T body = response.body();
        String error = body != null ? body.getError() : readError(response.errorBody());
        if (!TextUtils.isEmpty(error)) {
            fail(new ServerError(error), onError, subscriber);
        } else if (!response.isSuccessful()) {
            fail(new HttpException(response), onError, subscriber);
        } else {
            if (onSuccess != null) {
                onSuccess.processInternally(body);
            }
            subscriber.onNext(body);
            subscriber.onCompleted();
        }
    }

    private void fail(Throwable e, InternalProcess<Throwable> onError, Subscriber<?> subscriber) {
        if (onError != null) {
            onError.processInternally(e);
        }
        subscriber.onError(e);
    }

    /**
     * The error of an unsuccessful response's JSON body, or null when it has none.
     */
    private static String readError(ResponseBody errorBody) {
        if (errorBody == null) {
            return null;
        }
        try {
            BaseResponse parsed = new Gson().fromJson(errorBody.charStream(), BaseResponse.class);
            return parsed != null ? parsed.getError() : null;
        } catch (JsonParseException e) {
            return null;
        } finally {
            errorBody.close();
        }
    }
}
