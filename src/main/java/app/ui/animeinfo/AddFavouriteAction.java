/*
 * Runs inside whichever executeTransaction call receives it, and inserts model as a new row
 * without returning a managed copy.
 */
package app.ui.animeinfo;

import io.realm.Realm;

/**
 * The Realm transaction that stores a favourite; kind is kept as MultiTypeFactory keeps it.
 */
public final class AddFavouriteAction implements Realm.Transaction {
    public final Object model;
    public final int kind;

    public AddFavouriteAction(Object model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void execute(Realm realm) {
        realm.insert(model);
    }
}
