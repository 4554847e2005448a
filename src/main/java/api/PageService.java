/*
 * Fetches arbitrary pages whose full or relative address is given at call time through @Url,
 * returning raw bodies from suspend functions.
 */
package api;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

import java.util.Map;

public interface PageService {

    @GET
    public Object getPage(@HeaderMap Map<String, String> headers, @Url String url, kotlin.coroutines.Continuation<? super ResponseBody> continuation);

    @GET
    public Object getPageRaw(@HeaderMap Map<String, String> headers, @Url String url, kotlin.coroutines.Continuation<? super ResponseBody> continuation);

    /**
     * Sends a fixed X-Requested-With header in place of a caller-supplied header map.
     */
    @GET
    @Headers("X-Requested-With:XMLHttpRequest")
    public Object getPageAjax(@Url String url, kotlin.coroutines.Continuation<? super ResponseBody> continuation);

}
