package app.ui.animeinfo;

import io.realm.Realm;
import io.realm.RealmQuery;

import net.xblacky.animexstream.utils.model.FavouriteModel;

/**
 * The Realm transaction that deletes the favourite whose id is key; kind is kept as
 * MultiTypeFactory keeps it.
 */
public final class DeleteFavouriteAction implements Realm.Transaction {
    public final Object key;
    public final int kind;

    public DeleteFavouriteAction(Object key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void execute(Realm realm) {
        new RealmQuery<>(realm, FavouriteModel.class).rawPredicate("id == $0", key).findAll().deleteAllFromRealm();
    }
}
