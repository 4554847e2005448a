/*
 * Exercises Repository against a MockWebServer started by SiteStandIn. It covers listing pages,
 * keyword search, the category info page with its genres, episode ranges, the player referrer, the
 * raw, AJAX and plain page services, HTTP errors, and the fallback to stored listings when a fetch
 * fails. setUp rebuilds ApiClient for the app's base URL before every test, so a test that points
 * the client at an unknown host affects only itself. Repository is built over a RealmProvider, and
 * the last test relies on rows stored by an earlier fetch.
 */
package data;

import static org.junit.Assert.*;

import api.ApiClient;
import api.PageService;
import api.PlainPageService;

import app.reactive.Observer;

import com.rurultd.ninanime.R;

import database.RealmProvider;

import disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import net.xblacky.animexstream.utils.model.AnimeInfoModel;
import net.xblacky.animexstream.utils.model.AnimeMetaModel;
import net.xblacky.animexstream.utils.model.Episode;

import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;

import site.SiteStandIn;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private static final String BASE = "https://www.animesite.example";
    private MockWebServer site;
    private Repository repository;

    @Before
    public void setUp() throws Exception {
        site = SiteStandIn.start();
        // The new ApiClient is not kept. Constructing it is what points the shared
        // ApiClient.retrofit, which body() and Repository use, at the base URL.
        new ApiClient(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        repository = new Repository(new RealmProvider());
    }

    @Test
    public void listingPagesDiffer() throws Exception {
        List<AnimeMetaModel> first = repository.getListing(Repository.RECENT_RELEASE, 1);
        assertEquals(2, first.size());
        assertEquals("/category/star-harbour", first.get(0).categoryUrl);
        // Pages 1 and 2 must start with different titles, which shows the page number reaches the
        // request.
        assertNotEquals(first.get(0).title, repository.getListing(Repository.RECENT_RELEASE, 2).get(0).title);
    }

    @Test
    public void searchFindsByKeyword() throws Exception {
        assertEquals("Iron Tide", search("iron").get(0).title);
        assertTrue(search("nothing like it").isEmpty());
    }

    /**
     * body[0] is read as soon as subscribe returns, so the body must have arrived during
     * subscribe; if it had not, body[0] would still be null there. Any error becomes a test
     * failure.
     */
    private List<AnimeMetaModel> search(String keyword) throws Exception {
        ResponseBody[] body = new ResponseBody[1];
        repository.search(keyword, 1).subscribe(new Observer<ResponseBody>() {
            public void onSubscribe(Disposable d) {}
            public void onNext(ResponseBody value) { body[0] = value; }
            public void onError(Throwable e) { throw new AssertionError(e); }
            public void onComplete() {}
        });
        return Repository.parseList(body[0].string(), 0);
    }

    @Test
    public void categoryPageGivesInfoWithGenres() throws Exception {
        AnimeInfoModel info = repository.getAnimeInfo("/category/star-harbour");
        assertEquals("101", info.getId());
        assertEquals(12, info.getEndEpisode());
        assertEquals("Sci-Fi", info.getGenre().get(1).getGenreName());
    }

    @Test
    public void episodesOfTheRange() throws Exception {
        // Only the id, the ninth argument "star-harbour" and the end episode 3 are set.
        // getEpisodes yields three episodes, the third with the path "/star-harbour-episode-3".
        AnimeInfoModel info = new AnimeInfoModel("101", null, null, null, null, null, null, null, "star-harbour", 3);
        List<Episode> episodes = repository.getEpisodes(info);
        assertEquals(3, episodes.size());
        assertEquals(new Episode("3", "/star-harbour-episode-3"), episodes.get(2));
    }

    @Test
    public void referrerIsThePlayerFrame() throws Exception {
        // The referrer is the streaming page built from the anime id and the episode number.
        // Episode 2 of the show with id 104 gives streaming.php?id=104&ep=2.
        assertEquals(BASE + "/streaming.php?id=104&ep=2", repository.getReferrer("/iron-tide-episode-2"));
    }

    @Test
    public void rawAjaxAndPlainPagesGiveTheBody() throws Exception {
        String url = BASE + "/category/iron-tide";
        String raw = body(url, 0);
        assertTrue(raw.contains("Pilots guard a city."));
        assertEquals(raw, body(url, 1));
        assertEquals(raw, body(url, 2));
        // The server logs every request, so earlier ones are skipped until one carries the
        // X-Requested-With header. If none arrives within five seconds, takeRequest gives null and
        // the loop fails with a NullPointerException.
        RecordedRequest request;
        do {
            request = site.takeRequest(5, TimeUnit.SECONDS);
        } while (!"XMLHttpRequest".equals(request.getHeader("X-Requested-With")));
        assertEquals("/category/iron-tide", request.getPath());
    }

    /** The page through PageService's getPageRaw (0) or getPageAjax (1), or PlainPageService (2). */
    private static String body(String url, int how) throws Exception {
        PageService pages = ApiClient.retrofit.create(PageService.class);
        PlainPageService plain = ApiClient.retrofit.create(PlainPageService.class);
        // runBlocking runs the chosen suspend service method on this thread and returns its body.
        // The lambda passes on the continuation c because the service methods are suspend
        // functions.
        ResponseBody body = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> how == 0
                ? pages.getPageRaw(Map.of(), url, c) : how == 1 ? pages.getPageAjax(url, c)
                : plain.getPage(Map.of(), url, c));
        return body.string();
    }

    @Test
    public void notFoundReachesTheCaller() {
        // A 404 is not swallowed. Retrofit's HttpException reaches the caller and carries the
        // status code.
        assertEquals(404, assertThrows(HttpException.class, () -> repository.getAnimeInfo("/category/none")).code());
    }

    @Test
    public void failedListingGivesTheStoredOne() throws Exception {
        // This first fetch succeeds and stores the movies listing, which the repeated call below
        // must return once the network fails.
        List<AnimeMetaModel> fetched = repository.getListing(Repository.MOVIES, 1);
        new ApiClient("https://offline.example"); // the site has no such host: the fetch fails
        List<AnimeMetaModel> stored = repository.getListing(Repository.MOVIES, 1);
        assertSame(fetched.get(0), stored.get(0)); // the stored row, not a new fetch
    }
}
