package com.fg.happyda.net;

import android.text.TextUtils;

import com.fg.happyda.util.SharePreferenceUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Api. The server comes from the system property "happyda.server", read when this
 * class is first used; every request carries the stored session cookie, if any. Kotlin reaches it
 * as NetWork.api or NetWork.getApi().
 */
public class NetWork {

    public static final Api api = new Retrofit.Builder()
            .baseUrl(System.getProperty("happyda.server", "http://127.0.0.1:8080/"))
            .client(new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        String session = SharePreferenceUtils.getSesstionId();
                        if (!TextUtils.isEmpty(session)) {
                            builder.header("Cookie", session);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(Api.class);

    public static Api getApi() {
        return api;
    }
}
