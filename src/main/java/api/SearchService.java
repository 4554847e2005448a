/*
 * Runs a paged keyword search that returns an Observable, so the Retrofit instance needs a call
 * adapter producing that type.
 */
package api;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

import java.util.Map;

public interface SearchService {

    @GET("/search.html")
    public app.reactive.Observable<ResponseBody> search(@HeaderMap Map<String, String> headers, @Query(value = "keyword") String q, @Query(value = "page") int page);

}
