/*
 * Fetches the site's HTML pages through Retrofit services, parses them with Jsoup into model
 * objects, and keeps listings and favourites in Realm. Each page method creates its service from
 * ApiClient.retrofit, runs the suspending call to completion with fetch, and picks values out with
 * CSS selectors. getListing falls back to stored rows when its fetch fails. The model from
 * getAnimeInfo supplies the arguments getEpisodes needs.
 */
package data;

import api.ApiClient;
import api.EpisodeListService;
import api.ListingService;
import api.PageService;
import api.PlainPageService;
import api.SearchService;

import app.reactive.Observable;

import database.RealmProvider;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import net.xblacky.animexstream.utils.model.AnimeInfoModel;
import net.xblacky.animexstream.utils.model.AnimeMetaModel;
import net.xblacky.animexstream.utils.model.Episode;
import net.xblacky.animexstream.utils.model.FavouriteModel;
import net.xblacky.animexstream.utils.model.GenreModel;

import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * The site's pages, fetched through the api services and parsed into the model classes. Every call
 * blocks: run it off the main thread. A failed call (an HTTP error such as 404, or an I/O failure)
 * is thrown to the caller.
 */
public class Repository {
    /**
     * typeValue codes for getListing; parseList also stamps them on each title, and stored rows
     * are queried by them.
     */
    public static final int RECENT_RELEASE = 0;
    public static final int ONGOING = 1;
    public static final int NEW_SEASON = 2;
    public static final int MOVIES = 3;
    /**
     * Passed as the first argument of every service call.
     */
    private static final Map<String, String> NO_HEADERS = Collections.emptyMap();

    public final RealmProvider realmProvider;

    public Repository(RealmProvider realmProvider) {
        this.realmProvider = realmProvider;
    }

    /** Runs one suspending service call to its end on this thread and returns the page's body. */
    private static String fetch(Function2<CoroutineScope, Continuation<? super ResponseBody>, Object> call) throws Exception {
        // An exception from the call leaves before body is assigned, so there is nothing to close.
        // Otherwise try-with-resources closes the body after string() has read it all.
        try (ResponseBody body = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call)) {
            return body.string();
        }
    }

    /**
     * One page of a listing (RECENT_RELEASE: its type 1, ONGOING, NEW_SEASON, MOVIES). A fetched page
     * replaces the listing's stored rows; when the fetch fails, the stored rows are returned instead,
     * and the failure is thrown only if none are stored.
     */
    public List<AnimeMetaModel> getListing(int typeValue, int page) throws Exception {
        ListingService service = ApiClient.retrofit.create(ListingService.class);
        Realm realm = realmProvider.realm;
        List<AnimeMetaModel> list;
        try {
            // Any typeValue other than RECENT_RELEASE, ONGOING or NEW_SEASON fetches the movies
            // page. A parse error lands in the same catch as a network failure.
            list = parseList(fetch((scope, c) -> typeValue == RECENT_RELEASE ? service.getRecentReleases(NO_HEADERS, page, 1, c)
                    : typeValue == ONGOING ? service.getRecentOngoing(NO_HEADERS, page, c)
                    : typeValue == NEW_SEASON ? service.getNewSeason(NO_HEADERS, page, c)
                    : service.getMovies(NO_HEADERS, page, c)), typeValue);
        } catch (Exception e) {
            // For example, offline with 20 stored ONGOING rows, the call returns those 20 rows.
            // With none stored, the caught exception is rethrown.
            List<AnimeMetaModel> stored = stored(realm, typeValue);
            if (stored.isEmpty()) {
                throw e;
            }
            return stored;
        }
        // The old rows of this type are deleted before the new ones are inserted, within one
        // transaction; the reverse order would delete the fresh rows as well. A fetched page with
        // no titles leaves no rows stored, so a later failed fetch throws.
        realm.executeTransaction(r -> {
            stored(r, typeValue).deleteAllFromRealm();
            list.forEach(r::insert);
        });
        return list;
    }

    private static RealmResults<AnimeMetaModel> stored(Realm realm, int typeValue) {
        // rawPredicate binds typeValue to $0, so the value is passed as an argument rather than
        // written into the query text.
        return new RealmQuery<>(realm, AnimeMetaModel.class).rawPredicate("typeValue == $0", typeValue).findAll();
    }

    /** The search results page; its body parses with parseList. */
    public Observable<ResponseBody> search(String keyword, int page) {
        return ApiClient.retrofit.create(SearchService.class).search(NO_HEADERS, keyword, page);
    }

    /** The titles of a listing or search results page, each with the given typeValue. */
    public static List<AnimeMetaModel> parseList(String html, int typeValue) {
        List<AnimeMetaModel> list = new ArrayList<>();
        // Each anchor directly inside an li of ul.items becomes one title, in page order. A
        // missing title, href or img src yields an empty string, as Jsoup's attr does.
        for (Element a : Jsoup.parse(html).select("ul.items li > a")) {
            list.add(new AnimeMetaModel(typeValue, a.attr("title"), a.attr("href"), a.select("img").attr("src")));
        }
        return list;
    }

    /** A title's category page. */
    public AnimeInfoModel getAnimeInfo(String categoryUrl) throws Exception {
        PageService service = ApiClient.retrofit.create(PageService.class);
        Document page = Jsoup.parse(fetch((scope, c) -> service.getPage(NO_HEADERS, categoryUrl, c)));
        // selectFirst returns null when the page has no .anime_info_body, and the next select then
        // throws NullPointerException.
        Element info = page.selectFirst(".anime_info_body");
        RealmList<GenreModel> genres = new RealmList<>();
        for (Element a : info.select(".genre a")) {
            genres.add(new GenreModel(a.attr("href"), a.text()));
        }
        // The end episode is the ep_end attribute of the last #episode_page link. With no such
        // link, last() is null and this line throws NullPointerException. A non-numeric value
        // throws NumberFormatException.
        return new AnimeInfoModel(page.select("#movie_id").val(), info.select("h1").text(), info.select("img").attr("src"),
                info.select(".type").text(), info.select(".released").text(), info.select(".status").text(), genres,
                info.select(".summary").text(), page.select("#alias_anime").val(),
                Integer.parseInt(page.select("#episode_page a").last().attr("ep_end")));
    }

    /** The title's episodes, 1 to its last. */
    public List<Episode> getEpisodes(AnimeInfoModel info) throws Exception {
        EpisodeListService service = ApiClient.retrofit.create(EpisodeListService.class);
        // Uses the end episode, id and alias that getAnimeInfo read from the category page.
        String html = fetch((scope, c) -> service.getEpisodeList(NO_HEADERS, 0, info.getEndEpisode(), info.getId(), 0, info.getAlias(), c));
        List<Episode> episodes = new ArrayList<>();
        for (Element a : Jsoup.parse(html).select("#episode_related a")) {
            // Removes every EP from the name text and trims the rest, so "EP 12" becomes "12".
            episodes.add(new Episode(a.select(".name").text().replace("EP", "").trim(), a.attr("href")));
        }
        return episodes;
    }

    /** The address of the episode page's player frame, which the player sends as its referrer. */
    public String getReferrer(String episodeUrl) throws Exception {
        PlainPageService service = ApiClient.retrofit.create(PlainPageService.class);
        // Returns an empty string when the page has no .play-video iframe.
        return Jsoup.parse(fetch((scope, c) -> service.getPage(NO_HEADERS, episodeUrl, c))).select(".play-video iframe").attr("src");
    }

    public boolean isFavourite(String id) {
        // True when at least one stored favourite has this id.
        return !favourites(realmProvider.realm, id).isEmpty();
    }

    /** The stored favourites whose id is id. */
    public static RealmResults<FavouriteModel> favourites(Realm realm, Object id) {
        // id is bound to $0. DeleteFavouriteAction deletes whatever this query finds.
        return new RealmQuery<>(realm, FavouriteModel.class).rawPredicate("id == $0", id).findAll();
    }
}
