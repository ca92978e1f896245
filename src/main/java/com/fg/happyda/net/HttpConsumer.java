/*
 * Base RxJava consumer that does one of two things: it handles a network error, or it converts a
 * server reply into BaseResponse<T> and checks that reply for an expired login. T is read by
 * reflection from the concrete subclass, so the subclass must extend HttpConsumer directly with
 * concrete type arguments.
 */
package com.fg.happyda.net;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fg.happyda.App;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseView;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.module.login.LoginActivity;
import com.fg.happyda.util.Loger;
import com.fg.happyda.util.ParameterizedTypeImpl;

import io.reactivex.functions.Consumer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpConsumer<T, V> implements Consumer<V> {

    public static final String MILLIONAIRE_HTTP = "test_http";
    public BaseResponse<T> t;
    private long startTime;
    private String key;

    protected HttpConsumer(String key) {
        this.key = key;
        startTime = System.currentTimeMillis();
    }

    protected HttpConsumer(String key, BaseView view) {
        this.key = key;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void accept(V v) throws Exception {
        if (v != null) {
            if (v instanceof Throwable) {
                // With no network the user gets a toast and the error is not logged.
                if (!NetUtils.isNetworkAvailable(App.getInstance())) {
                    ToastUtils.showShort(R.string.net_work_error);
                    return;
                }
                Loger.e(MILLIONAIRE_HTTP, "a:" + v.toString());
            } else {
                // Reads the subclass's declared type arguments; for a raw subclass the type is not
                // parameterized and parsing is skipped.
                Type type = this.getClass().getGenericSuperclass();
                if (type instanceof ParameterizedType) {
                    Type fType = BaseResponse.class;
                    Type[] types = ((ParameterizedType) type)
                            .getActualTypeArguments();

                    Type actualTypes = new ParameterizedTypeImpl(fType,
                            new Type[]{types[0]});
                    // Round-trips v through JSON so that any reply object becomes a
                    // BaseResponse<T> with the same fields.
                    t = GsonUtils.fromJson(GsonUtils.toJson(v), actualTypes);
                    if (t != null && t.getErrorCode() == HttpConstants.ErrorCode.login_time_out) { // token 失效，重新登录
                        ToastUtils.showShort(t.getMsg().toString());
                        LoginActivity.startLoginActivity(ActivityUtils.getTopActivity());
                        // Throwing ends this call, so the caller sees a failure instead of
                        // handling the expired-login reply.
                        throw new Exception();
                    }
                }
                Loger.e(MILLIONAIRE_HTTP, "b:" + v.toString());
            }

        }
    }

    /**
     * Returns the last parsed response; it stays null until a reply has been parsed.
     */
    public BaseResponse<T> getT() {
        return t;
    }

}
