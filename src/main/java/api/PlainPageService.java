package api;

import de.GET;
import de.HeaderMap;
import de.Url;

import fd.ResponseBody;

import java.util.Map;

public interface PlainPageService {

    /**
     * The caller supplies both the full URL and every header; nothing is fixed here.
     */
    @GET
    public Object getPage(@HeaderMap Map<String, String> headers, @Url String url, eb.Continuation<? super ResponseBody> continuation);

}
