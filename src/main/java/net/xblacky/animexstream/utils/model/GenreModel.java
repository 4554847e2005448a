/*
 * Immutable pair of a genre's name and page URL, set once by the constructor and read through
 * getters; nulls are kept as given.
 */
package net.xblacky.animexstream.utils.model;

public class GenreModel {
    private final String genreUrl;
    private final String genreName;

    public GenreModel(String genreUrl, String genreName) {
        this.genreUrl = genreUrl;
        this.genreName = genreName;
    }

    public String getGenreUrl() {
        return genreUrl;
    }

    public String getGenreName() {
        return genreName;
    }
}
