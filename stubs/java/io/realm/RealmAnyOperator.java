// Stand-in for Realm's RealmAnyOperator: the value a RealmAny holds.
package io.realm;

public class RealmAnyOperator {
    private final Object value;

    public RealmAnyOperator(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
