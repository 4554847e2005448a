/*
 * Declares paged listing requests as Kotlin suspend functions returning raw bodies, each taking a
 * per-call header map and a page number sent as a query parameter.
 */
package api;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

import java.util.Map;

public interface ListingService {
    /**
     * A leading-slash path resolves from the root of the base URL, dropping any path the base URL
     * carries.
     */
    @GET("/new-season.html")
    public Object getNewSeason(@HeaderMap Map<String, String> headers, @Query(value = "page") int page, kotlin.coroutines.Continuation<? super ResponseBody> continuation);
    @GET("/anime-movies.html")
    public Object getMovies(@HeaderMap Map<String, String> headers, @Query(value = "page") int page, kotlin.coroutines.Continuation<? super ResponseBody> continuation);
    /**
     * An absolute URL ignores the base URL's host entirely.
     */
    @GET("https://ajax.gogocdn.net/ajax/page-recent-release-ongoing.html")
    public Object getRecentOngoing(@HeaderMap Map<String, String> headers, @Query(value = "page") int page, kotlin.coroutines.Continuation<? super ResponseBody> continuation);
    /**
     * Adds a second integer query, type, beside page; both are sent as decimal strings.
     */
    @GET("https://ajax.gogocdn.net/ajax/page-recent-release.html")
    public Object getRecentReleases(@HeaderMap Map<String, String> headers, @Query(value = "page") int page, @Query(value = "type") int type, kotlin.coroutines.Continuation<? super ResponseBody> continuation);
}
