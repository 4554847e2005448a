// Stand-in for Realm's RealmQuery: selects the stored objects of one class that match every
// predicate added through its TableQuery.
package io.realm;

import io.realm.internal.TableQuery;

public class RealmQuery<E> {
    public final TableQuery b = new TableQuery();
    private final h0_2 realm;
    private final Class<E> clazz;

    public RealmQuery(h0_2 realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> rawPredicate(String predicate, Object... args) {
        i0_2[] values = new i0_2[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = new i0_2(args[i] == null ? new y() : new v_2(args[i]));
        }
        b.e.a(b, realm.m.e, predicate, values);
        return this;
    }

    /** Finds all matching objects. */
    public q0_2<E> c() {
        q0_2<E> results = new q0_2<>(realm);
        synchronized (realm) {
            for (Object object : realm.objects) {
                if (clazz.isInstance(object) && b.matches(object)) {
                    results.add(clazz.cast(object));
                }
            }
        }
        return results;
    }
}
