/*
 * Mutable record of a favourite title; every field is stored as given except insertionTime, which
 * may take the clock instead.
 */
package net.xblacky.animexstream.utils.model;

public class FavouriteModel {
    public String id;
    public String title;
    public String categoryUrl;
    public String imageUrl;
    public String releasedTime;
    public long insertionTime;

    /**
     * Bit 32 of defaults means the sixth argument takes its default: the current time.
     */
    public FavouriteModel(String id, String title, String categoryUrl, String imageUrl, String releasedTime, long insertionTime, int defaults) {
        this.id = id;
        this.title = title;
        this.categoryUrl = categoryUrl;
        this.imageUrl = imageUrl;
        this.releasedTime = releasedTime;
        // Only bit 32 counts: defaults 33 takes the current time, while 0 or 16 keeps the passed
        // insertionTime.
        this.insertionTime = (defaults & 32) != 0 ? System.currentTimeMillis() : insertionTime;
    }
}
