// Stand-in for Realm (io.realm.Realm), whose native library does not load on the JVM: an in-memory
// object store with the members this app calls.
package io.realm;

import io.realm.internal.objectstore.OsKeyPathMapping;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    private static final Realm DEFAULT = new Realm();

    public final Schema schema = new Schema();
    final List<Object> objects = new ArrayList<>();

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    /** Runs the transaction at once, on the calling thread. */
    public synchronized void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /** Checks that this realm is usable; an in-memory one always is. */
    public void checkIfValid() {
    }

    /**
     * Works outside a transaction and keeps this very object, whereas Realm needs a write
     * transaction and copies the object in.
     */
    public synchronized void insert(Object object) {
        objects.add(object);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static final class Schema {
        public final OsKeyPathMapping keyPathMapping = new OsKeyPathMapping();
    }
}
