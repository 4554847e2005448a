// Stand-in for Realm's RealmQuery: selects the stored objects of one class that match every
// predicate added through its TableQuery.
package io.realm;

import io.realm.internal.TableQuery;

public class RealmQuery<E> {
    public final TableQuery query = new TableQuery();
    private final Realm realm;
    private final Class<E> clazz;

    public RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> rawPredicate(String predicate, Object... args) {
        RealmAny[] values = new RealmAny[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = new RealmAny(new RealmAnyOperator(args[i]));
        }
        query.realmAnyNativeFunctions.callRawPredicate(query, realm.schema.keyPathMapping, predicate, values);
        return this;
    }

    /** Finds all matching objects. */
    public RealmResults<E> findAll() {
        // A snapshot taken now, whereas Realm's own results are live and follow later changes.
        RealmResults<E> results = new RealmResults<>(realm);
        synchronized (realm) {
            for (Object object : realm.objects) {
                if (clazz.isInstance(object) && query.matches(object)) {
                    results.add(clazz.cast(object));
                }
            }
        }
        return results;
    }
}
