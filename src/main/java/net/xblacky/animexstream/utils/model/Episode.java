/*
 * Immutable episode value whose equality and hash cover both number and url, so equal pairs act as
 * one key in sets and maps.
 */
package net.xblacky.animexstream.utils.model;

import java.util.Objects;

/**
 * One episode of a title: its number and the address of its page.
 */
public final class Episode {
    public final String number;
    public final String url;

    public Episode(String number, String url) {
        this.number = number;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals lets a null field match null; the class is final, so equality stays
        // symmetric.
        return o instanceof Episode && Objects.equals(number, ((Episode) o).number) && Objects.equals(url, ((Episode) o).url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(number, url);
    }

    @Override
    public String toString() {
        return "Episode(" + number + ", " + url + ")";
    }
}
