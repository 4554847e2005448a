// Stand-in for Realm (io.realm.Realm), whose native library does not load on the JVM: an in-memory
// object store with the members this app calls.
package io.realm;

import io.realm.internal.objectstore.OsKeyPathMapping;

import java.util.ArrayList;
import java.util.List;

public class h0_2 {
    private static final h0_2 DEFAULT = new h0_2();

    public final Schema m = new Schema();
    final List<Object> objects = new ArrayList<>();

    public static h0_2 getDefaultInstance() {
        return DEFAULT;
    }

    /** Runs the transaction at once, on the calling thread. */
    public synchronized void X(a_2 transaction) {
        transaction.e(this);
    }

    /** Checks that this realm is usable; an in-memory one always is. */
    public void f() {
    }

    public synchronized void insert(Object object) {
        objects.add(object);
    }

    public interface a_2 {
        void e(h0_2 realm);
    }

    public static final class Schema {
        public final OsKeyPathMapping e = new OsKeyPathMapping();
    }
}
