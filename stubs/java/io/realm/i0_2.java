// Stand-in for Realm's RealmAny: one query argument.
package io.realm;

public class i0_2 {
    public final Object value;

    public i0_2(y operand) {
        this.value = operand.a();
    }
}
