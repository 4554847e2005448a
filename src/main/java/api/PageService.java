package api;

import de.GET;
import de.HeaderMap;
import de.Headers;
import de.Url;

import fd.ResponseBody;

import java.util.Map;

public interface PageService {

    @GET
    public Object getPage(@HeaderMap Map<String, String> headers, @Url String url, eb.Continuation<? super ResponseBody> continuation);

    @GET
    public Object getPageRaw(@HeaderMap Map<String, String> headers, @Url String url, eb.Continuation<? super ResponseBody> continuation);

    /**
     * The fixed header marks the request as an XMLHttpRequest, as a browser's AJAX call would.
     */
    @GET
    @Headers("X-Requested-With:XMLHttpRequest")
    public Object getPageAjax(@Url String url, eb.Continuation<? super ResponseBody> continuation);

}
