// Stand-in for Realm's null RealmAny operand.
package io.realm;

public class y {
    public Object a() {
        return null;
    }
}
