/*
 * Opens the default Realm at construction, and each new provider calls getDefaultInstance again.
 */
package database;

import io.realm.Realm;

/**
 * Hands out the app's one realm.
 */
public class RealmProvider {
    public final Realm realm = Realm.getDefaultInstance();
}
