/*
 * Holds the details of one title in fields that the constructor sets once and the getters read
 * back. Nothing is checked, so nulls and any endEpisode value are kept as given.
 */
package net.xblacky.animexstream.utils.model;

import io.realm.RealmList;

/**
 * A title's category page; id, alias and endEpisode are what the episode-list call needs.
 */
public class AnimeInfoModel {
    private final String id;
    private final String title;
    private final String imageUrl;
    private final String type;
    private final String releasedTime;
    private final String status;
    /**
     * Stored without copying, so the model shares this list with its creator, and getGenre returns
     * that same object.
     */
    private final RealmList<GenreModel> genre;
    private final String plotSummary;
    private final String alias;
    /**
     * Plain int; no relation to the number of episodes is enforced here.
     */
    private final int endEpisode;

    /**
     * The ten arguments are stored, in order, into the fields of the same names.
     */
    public AnimeInfoModel(String id, String title, String imageUrl, String type, String releasedTime, String status, RealmList<GenreModel> genre, String plotSummary, String alias, int endEpisode) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.type = type;
        this.releasedTime = releasedTime;
        this.status = status;
        this.genre = genre;
        this.plotSummary = plotSummary;
        this.alias = alias;
        this.endEpisode = endEpisode;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public String getReleasedTime() {
        return releasedTime;
    }

    public String getStatus() {
        return status;
    }

    public RealmList<GenreModel> getGenre() {
        return genre;
    }

    public String getPlotSummary() {
        return plotSummary;
    }

    public String getAlias() {
        return alias;
    }

    public int getEndEpisode() {
        return endEpisode;
    }
}
