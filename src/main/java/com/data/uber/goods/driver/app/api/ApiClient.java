/*
 * Creates Retrofit service proxies that convert JSON with Gson. create adds an interceptor that
 * sends the stored access token as a Bearer header, while createMaps uses a plain client. Each
 * call builds a new client and Retrofit instance and reads the preferences at that moment.
 * Changing a preference therefore affects only services created afterwards.
 */
package com.data.uber.goods.driver.app.api;

import android.content.Context;

import com.data.uber.goods.driver.app.AppEngine;
import com.data.uber.goods.driver.app.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the presenters' HTTP clients. The backend's and the maps web APIs' base URLs are
 * settings: the "api_base_url" and "maps_base_url" preferences, else the string resources.
 */
public class ApiClient {

    public static <T> T create(Context context, Class<T> service) {
        // The token is read once here and captured by the interceptor. A service created while the
        // token was empty keeps sending no header, even after a token is stored.
        String token = AppEngine.getInstance().sharedPrefUtils.getPref(AppEngine.getInstance().constants.OAUTH_ACCESS_TOKEN, context);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // An empty token leaves the request unchanged.
            if (!token.isEmpty()) {
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
            return chain.proceed(request);
        }).build();
        return build(baseUrl(context, "api_base_url", R.string.api_base_url), client).create(service);
    }

    public static <T> T createMaps(Context context, Class<T> service) {
        return build(baseUrl(context, "maps_base_url", R.string.maps_base_url), new OkHttpClient()).create(service);
    }

    private static String baseUrl(Context context, String key, int defaultRes) {
        String url = AppEngine.getInstance().sharedPrefUtils.getPref(key, context);
        // An empty preference falls back to the resource string. Retrofit requires the resulting
        // URL to end with "/".
        return url.isEmpty() ? context.getString(defaultRes) : url;
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
