/*
 * Declares a single suspending GET of a caller-given URL with caller-given headers, returning the
 * raw body.
 */
package api;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

import java.util.Map;

public interface PlainPageService {

    @GET
    public Object getPage(@HeaderMap Map<String, String> headers, @Url String url, kotlin.coroutines.Continuation<? super ResponseBody> continuation);

}
