// Stand-in for Realm's RealmAny: one query argument.
package io.realm;

public class RealmAny {
    public final Object value;

    public RealmAny(RealmAnyOperator operator) {
        this.value = operator.getValue();
    }
}
