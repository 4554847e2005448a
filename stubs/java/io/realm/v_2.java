// Stand-in for Realm's RealmAny operand holding a value.
package io.realm;

public class v_2 extends y {
    private final Object value;

    public v_2(Object value) {
        this.value = value;
    }

    @Override
    public Object a() {
        return value;
    }
}
