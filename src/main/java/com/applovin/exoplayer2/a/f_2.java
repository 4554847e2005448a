package com.applovin.exoplayer2.a;

import io.realm.RealmQuery;
import io.realm.h0_2;

import net.xblacky.animexstream.utils.model.FavouriteModel;

/**
 * The Realm transaction that deletes the favourite whose id is key; kind is kept as
 * MultiTypeFactory keeps it.
 */
public final class f_2 implements h0_2.a_2 {
    public final Object key;
    public final int kind;

    public f_2(Object key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void e(h0_2 realm) {
        new RealmQuery<>(realm, FavouriteModel.class).rawPredicate("id == $0", key).c().d();
    }
}
