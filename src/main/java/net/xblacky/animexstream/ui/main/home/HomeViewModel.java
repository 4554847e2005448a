/*
 * The constructor schedules the load on ExecutorWorker's scheduler, so loading begins as soon as
 * the view model is created. The list is posted once, after all four listings have been tried.
 */
package net.xblacky.animexstream.ui.main.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.Repository;
import database.RealmProvider;
import logging.Logger;
import schedulers.ExecutorWorker;

import java.util.ArrayList;

import net.xblacky.animexstream.utils.model.AnimeMetaModel;

/**
 * Loads the four home listings, one after another, into one list.
 */
public class HomeViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<AnimeMetaModel>> animeList = new MutableLiveData<>();

    public HomeViewModel() {
        Repository repository = new Repository(new RealmProvider());
        ExecutorWorker.SCHEDULER.scheduleDirect(() -> {
            ArrayList<AnimeMetaModel> list = new ArrayList<>();
            for (int type : new int[]{Repository.RECENT_RELEASE, Repository.ONGOING, Repository.NEW_SEASON, Repository.MOVIES}) {
                try {
                    // A failed listing is logged and skipped. If ONGOING fails with nothing
                    // stored, the list holds only the RECENT_RELEASE, NEW_SEASON and MOVIES
                    // titles; if all four fail, an empty list is posted.
                    list.addAll(repository.getListing(type, 1));
                } catch (Exception e) {
                    Logger.log("Listing " + type + " failed: " + e);
                }
            }
            animeList.postValue(list);
        });
    }
}
