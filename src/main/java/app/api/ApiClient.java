/*
 * Builds one Retrofit client with Gson parsing and main-thread callbacks and keeps it in retrofit.
 * It rebuilds the client when baseUrl no longer matches, so a new baseUrl takes effect on the next
 * getClient call.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit client for ApiService. baseUrl is the one setting that says where the web API
 * is; by default the stand-in server of stubs/server on this machine.
 */
public class ApiClient {

    public static String baseUrl = "http://localhost:8080/";

    public static Retrofit retrofit;

    public static Retrofit getClient() {
        // The check compares against the parsed URL's text, so a baseUrl written without its
        // trailing slash never matches and the client is rebuilt on every call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    // Callbacks touch views, so they run on the main thread.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
