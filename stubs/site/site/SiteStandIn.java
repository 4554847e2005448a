// Stand-in for the web site the app reads: its pages, rendered from stubs/site/catalogue.json.
package site;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.function.Predicate;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.*;
import okhttp3.tls.*;

/**
 * Serves both hosts the app calls (R.string.base_url's and the ajax one) as the JVM's HTTPS proxy:
 * each CONNECT is answered, then TLS with a certificate the JVM is made to trust. A page holds 2.
 */
public final class SiteStandIn {
    private static final String HOST = "www.animesite.example";
    private static MockWebServer server;
    private static Title[] titles;

    static final class Title {
        String id, alias, title, type, status, released, summary, image;
        String[] genres;
        int episodes, kind; // kind: the recent-release type (1 sub, 2 dub)
    }

    /** Starts the site once and points https.proxyHost/Port and javax.net.ssl.trustStore at it. */
    public static synchronized MockWebServer start() throws Exception {
        if (server != null) {
            return server;
        }
        titles = new Gson().fromJson(Files.readString(Path.of("stubs/site/catalogue.json")), Title[].class);
        HeldCertificate cert = new HeldCertificate.Builder()
                .addSubjectAlternativeName(HOST).addSubjectAlternativeName("ajax.gogocdn.net").build();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("site", cert.certificate());
        Path file = Files.createTempFile("site", ".p12");
        file.toFile().deleteOnExit();
        try (var out = Files.newOutputStream(file)) {
            store.store(out, "site".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "site");
        MockWebServer s = new MockWebServer();
        s.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), true);
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getMethod().equals("CONNECT") ? peek() : answer(request.getRequestUrl());
            }

            /** Read before each tunnel's CONNECT: switch to TLS after answering it. */
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        s.start();
        System.setProperty("https.proxyHost", "localhost");
        System.setProperty("https.proxyPort", String.valueOf(s.getPort()));
        return server = s;
    }

    private static MockResponse answer(HttpUrl url) {
        String path = url.encodedPath();
        String p = url.queryParameter("page");
        int page = p == null ? 1 : Integer.parseInt(p);
        switch (path) {
            case "/new-season.html":
                String year = Arrays.stream(titles).map(t -> t.released).max(String::compareTo).get();
                return list(t -> t.released.equals(year), page);
            case "/anime-movies.html":
                return list(t -> t.type.equals("Movie"), page);
            case "/search.html":
                String keyword = url.queryParameter("keyword").toLowerCase();
                return list(t -> t.title.toLowerCase().contains(keyword), page);
            case "/ajax/page-recent-release.html":
                return list(t -> String.valueOf(t.kind).equals(url.queryParameter("type")), page);
            case "/ajax/page-recent-release-ongoing.html":
                return list(t -> t.status.equals("Ongoing"), page);
            case "/ajax/load-list-episode":
                Title t = find(url.queryParameter("alias"));
                if (t == null || !t.id.equals(url.queryParameter("id"))) {
                    break;
                }
                StringBuilder html = new StringBuilder("<ul id='episode_related'>");
                int end = Math.min(Integer.parseInt(url.queryParameter("ep_end")), t.episodes);
                for (int n = Integer.parseInt(url.queryParameter("ep_start")) + 1; n <= end; n++) {
                    html.append("<li><a href='/" + t.alias + "-episode-" + n + "'><div class='name'>EP " + n + "</div></a></li>");
                }
                return page(html + "</ul>");
            default:
                int dash = path.lastIndexOf("-episode-");
                if (path.startsWith("/category/") && (t = find(path.substring(10))) != null) {
                    StringBuilder genres = new StringBuilder();
                    for (String g : t.genres) {
                        genres.append("<a href='/genre/" + g.toLowerCase().replace(' ', '-') + "'>" + g + "</a> ");
                    }
                    return page("<div class='anime_info_body'><img src='https://" + HOST + t.image + "'><h1>" + t.title
                            + "</h1><p class='type'>" + t.type + "</p><p class='summary'>" + t.summary + "</p><p class='genre'>"
                            + genres + "</p><p class='released'>" + t.released + "</p><p class='status'>" + t.status
                            + "</p></div><ul id='episode_page'><li><a ep_start='0' ep_end='" + t.episodes + "'>0-" + t.episodes
                            + "</a></li></ul><input id='movie_id' value='" + t.id + "'><input id='alias_anime' value='" + t.alias + "'>");
                }
                if (dash > 0 && path.substring(dash + 9).matches("[1-9]\\d*") && (t = find(path.substring(1, dash))) != null
                        && Integer.parseInt(path.substring(dash + 9)) <= t.episodes) {
                    return page("<div class='play-video'><iframe src='https://" + HOST
                            + "/streaming.php?id=" + t.id + "&amp;ep=" + path.substring(dash + 9) + "'></iframe></div>");
                }
        }
        return new MockResponse().setResponseCode(404).setBody("Not Found");
    }

    /** One page of the titles that pass the filter. */
    private static MockResponse list(Predicate<Title> filter, int page) {
        StringBuilder html = new StringBuilder("<ul class='items'>");
        Arrays.stream(titles).filter(filter).skip((page - 1) * 2L).limit(2).forEach(t -> html.append(
                "<li><a href='/category/" + t.alias + "' title='" + t.title + "'><img src='https://" + HOST + t.image + "'></a></li>"));
        return page(html + "</ul>");
    }

    private static Title find(String alias) {
        return Arrays.stream(titles).filter(t -> t.alias.equals(alias)).findFirst().orElse(null);
    }

    private static MockResponse page(String body) {
        return new MockResponse().setBody(body);
    }
}
