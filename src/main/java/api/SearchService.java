package api;

import de.GET;
import de.HeaderMap;
import de.Query;

import fd.ResponseBody;

import java.util.Map;

public interface SearchService {

    /**
     * A relative path, resolved against the Retrofit base URL.
     */
    @GET("/search.html")
    public ba.d<ResponseBody> search(@HeaderMap Map<String, String> headers, @Query(value = "keyword") String q, @Query(value = "page") int page);

}
