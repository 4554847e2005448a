package api;

import ae.Retrofit;

import ce.GsonConverterFactory;

import fd.OkHttpClient;

import k9.Gson;

public class ApiClient {
    /**
     * Every constructor call replaces this shared instance, so the last base URL given wins.
     */
    public static Retrofit retrofit = null;

    /**
     * The constructor's only effect is assigning retrofit; the ApiClient object itself holds no
     * state.
     */
    public ApiClient(String baseUrlString) {
        String baseUrl2;

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.f = true;
        OkHttpClient client = new OkHttpClient(clientBuilder);

        Retrofit.Builder builder = new Retrofit.Builder();

        Gson gson = new Gson();

        builder.converterFactories.add(new GsonConverterFactory(gson));
        builder.callAdapterFactories.add(new be.h_2(null, false));
        builder.callFactory = client;
        baseUrl2 = baseUrlString;

        builder.baseUrl(baseUrl2);
        retrofit = builder.build();
    }
}
