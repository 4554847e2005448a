/*
 * Mutable holder for one listing row, with public fields that callers may change after
 * construction.
 */
package net.xblacky.animexstream.utils.model;

/**
 * One title of a home listing; typeValue says which listing, and timestamp when it was stored.
 */
public class AnimeMetaModel {
    public int typeValue;
    public String title;
    public String categoryUrl;
    public String imageUrl;
    /**
     * Stamped at construction; tests shift it back to make an entry look older.
     */
    public long timestamp = System.currentTimeMillis();

    public AnimeMetaModel(int typeValue, String title, String categoryUrl, String imageUrl) {
        this.typeValue = typeValue;
        this.title = title;
        this.categoryUrl = categoryUrl;
        this.imageUrl = imageUrl;
    }
}
