/*
 * Inside the transaction that runs it, deletes every stored favourite whose id equals key, as
 * found by Repository.favourites. When nothing matches, nothing is deleted and no error is raised.
 */
package app.ui.animeinfo;

import data.Repository;

import io.realm.Realm;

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
        Repository.favourites(realm, key).deleteAllFromRealm();
    }
}
