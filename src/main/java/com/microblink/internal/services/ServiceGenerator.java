/*
 * Builds Retrofit service proxies over the shared OkHttp client from ServiceHttpGenerator, in
 * default, short-timeout and long-timeout variants. The three Retrofit instances are created once,
 * when the class loads, so the shared client must be available by then. Each create*Service call
 * returns a new proxy from the chosen instance. gson() supplies the Gson with the FloatType,
 * StringType and IntType deserializers; it parses responses and NetworkOfflineInterceptor also
 * uses it to encode its reply.
 */
package com.microblink.internal.services;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.microblink.FloatType;
import com.microblink.IntType;
import com.microblink.StringType;
import com.microblink.internal.ServiceHttpGenerator;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ServiceGenerator {

    private static final Retrofit retrofit = retrofit(ServiceHttpGenerator.getInstance().client());

    /**
     * newBuilder copies the shared client's settings and interceptors; here every timeout,
     * including the whole-call limit, is 5 seconds.
     */
    private static final Retrofit retrofitShort = retrofit(ServiceHttpGenerator.getInstance().client().newBuilder()
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .callTimeout(5, TimeUnit.SECONDS)
            .build());

    /**
     * Only the read, write and connect timeouts become 30 seconds; the call timeout stays as the
     * shared client has it.
     */
    private static final Retrofit retrofitLong = retrofit(ServiceHttpGenerator.getInstance().client().newBuilder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .build());

    private ServiceGenerator() {
    }

    public static <S> S createLongService(Class<S> serviceClass) {
        return retrofitLong.create(serviceClass);
    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    public static <S> S createShortService(Class<S> serviceClass) {
        return retrofitShort.create(serviceClass);
    }

    public static Gson gson() {
        return new GsonBuilder()
                .registerTypeAdapter(FloatType.class, new FloatValueTypeConverter())
                .registerTypeAdapter(StringType.class, new StringValueTypeConverter())
                .registerTypeAdapter(IntType.class, new IntValueTypeConverter())
                .create();
    }

    private static Retrofit retrofit(final OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(ServiceGenerator.gson()))
                .baseUrl("https://licensing.service.example")
                .build();
    }
}
