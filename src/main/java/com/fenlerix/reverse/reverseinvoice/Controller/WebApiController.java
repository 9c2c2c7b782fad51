/*
 * Builds and caches the Retrofit instances that reach the web API, both converting JSON with one
 * Gson set to the date format yyyy-MM-dd'T'HH:mm:ss. The base URL can be overridden with the
 * webapi.base_url system property.
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebApiController {


 public static final String BASE_URL=System.getProperty("webapi.base_url", "https://203.0.113.51:92/");
    public static final String API_PATH = BASE_URL + "api/token/";


    /**
     * Uploads and downloads may take up to 240 seconds, but connecting must finish within 30.
     */
    final static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(240,TimeUnit.SECONDS)
            .readTimeout(240,TimeUnit.SECONDS)
            .build();


    //region Assign
    private static Retrofit retrofit = null;
    private static Retrofit retrofit_token = null;
    //endregion


    static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();


    /**
     * Built lazily on first call and reused after. It resolves paths against API_PATH and uses the
     * custom timeouts.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(API_PATH)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }

    /**
     * Resolves paths against BASE_URL itself and uses OkHttp's default timeouts; WebCheckOTP uses
     * it for the Token request.
     */
    public static Retrofit getToken() {

        if (retrofit_token == null) {
            retrofit_token = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit_token;
    }
}
