// Stand-in for Realm's RealmAny operator holding null.
package io.realm;

public class NullRealmAnyOperator extends RealmAnyOperator {
    public NullRealmAnyOperator() {
        super(null);
    }
}
