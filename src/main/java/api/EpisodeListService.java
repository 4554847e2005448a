/*
 * Declares one suspending GET, seen from Java as a method with a trailing Continuation, that
 * returns a raw episode-list body from an absolute URL that bypasses the base URL.
 */
package api;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

import okhttp3.ResponseBody;

import java.util.Map;

public interface EpisodeListService {
    @GET("https://ajax.gogocdn.net/ajax/load-list-episode")
    public Object getEpisodeList(@HeaderMap Map<String, String> headers, @Query(value = "ep_start") int ep_start, @Query(value = "ep_end") int ep_end, @Query(value = "id") String id, @Query(value = "default_ep") int default_ep, @Query(value = "alias") String alias, kotlin.coroutines.Continuation<? super ResponseBody> continuation);
}
