package database;

import io.realm.h0_2;

/**
 * Hands out the app's one realm.
 */
public class RealmProvider {
    public final Object realm = h0_2.getDefaultInstance();
}
