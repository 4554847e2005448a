/*
 * Builds the Retrofit instance that the service interfaces share. It uses an OkHttp client that
 * retries on connection failure, a Gson body converter and ObservableCallAdapterFactory for
 * adapted return types. Each construction replaces the static field, so the most recent base URL
 * wins.
 */
package api;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

public class ApiClient {
    public static Retrofit retrofit = null;

    public ApiClient(String baseUrlString) {
        String baseUrl2;

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.retryOnConnectionFailure(true);
        OkHttpClient client = clientBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();

        Gson gson = new Gson();

        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(new ObservableCallAdapterFactory(null, false));
        builder.callFactory(client);
        baseUrl2 = baseUrlString;

        // Leading-slash paths in the services resolve against this URL, and Retrofit rejects a
        // base URL whose path doesn't end in a slash.
        builder.baseUrl(baseUrl2);
        retrofit = builder.build();
    }
}
