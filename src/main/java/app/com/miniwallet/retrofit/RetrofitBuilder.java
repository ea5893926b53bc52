/*
 * Builds the Retrofit client for AppServices, with an OkHttp client that has long timeouts and
 * Gson to convert JSON bodies both ways.
 */
package app.com.miniwallet.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitBuilder {

    /**
     * The base URL ends with a slash, which Retrofit requires. The field is public and not final,
     * so any code can change the host before the next getService call.
     */
    public static String BASE_URL = "https://api.example/admin_mini/api/";



    /**
     * Creates a new OkHttp client and a new Retrofit instance on every call, and caches neither.
     */
    public static AppServices getService() {
        // No level is set, so the interceptor stays at its default, which logs nothing.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();


        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .build();


        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit.create(AppServices.class);
    }




}
