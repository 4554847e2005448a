// Stand-in for Realm's RealmList and RealmResults: a plain list; one found by a query can delete
// its objects from the realm.
package io.realm;

import java.util.ArrayList;

public class q0_2<E> extends ArrayList<E> {
    private final h0_2 realm;

    public q0_2() {
        this(null);
    }

    q0_2(h0_2 realm) {
        this.realm = realm;
    }

    /** Deletes every object of this result from its realm. */
    public void d() {
        synchronized (realm) {
            realm.objects.removeIf(object -> stream().anyMatch(found -> found == object));
        }
        clear();
    }
}
