// Stand-in for Realm's RealmResults: the objects a query found, which it can delete from the realm.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    /** Deletes every object of this result from its realm. */
    public void deleteAllFromRealm() {
        // Needs no write transaction here, unlike Realm.
        synchronized (realm) {
            realm.objects.removeIf(object -> stream().anyMatch(found -> found == object));
        }
        clear();
    }
}
