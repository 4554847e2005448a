// Stand-in for Realm's RealmAny operator holding an integer.
package io.realm;

public class IntegerRealmAnyOperator extends RealmAnyOperator {
    public IntegerRealmAnyOperator(Long value) {
        super(value);
    }
}
