package app.ui.animeinfo;

import io.realm.h0_2;

/**
 * The Realm transaction that stores a favourite; kind is kept as MultiTypeFactory keeps it.
 */
public final class AddFavouriteAction implements h0_2.a_2 {
    public final Object model;
    public final int kind;

    public AddFavouriteAction(Object model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void e(h0_2 realm) {
        realm.insert(model);
    }
}
