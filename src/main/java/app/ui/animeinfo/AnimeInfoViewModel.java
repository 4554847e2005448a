/*
 * Holds one title's screen state in LiveData, which a background task fills. load starts that task
 * once. The task fetches the category page, posts the favourite flag and then the info, and last
 * fetches and posts the episodes, which need the info's id, alias and end episode.
 */
package app.ui.animeinfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.Repository;
import database.RealmProvider;
import logging.Logger;
import schedulers.ExecutorWorker;

import java.util.List;

import net.xblacky.animexstream.utils.model.AnimeInfoModel;
import net.xblacky.animexstream.utils.model.Episode;

/**
 * Loads a title's info, whether it is a favourite, and then its episodes.
 */
public class AnimeInfoViewModel extends ViewModel {
    public final Repository repository = new Repository(new RealmProvider());
    public final MutableLiveData<AnimeInfoModel> animeInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mutableFavourite = new MutableLiveData<>(false);
    public final LiveData<Boolean> favourite = mutableFavourite;
    public final MutableLiveData<List<Episode>> episodes = new MutableLiveData<>();
    public String categoryUrl;

    public void load(String categoryUrl) {
        // Only the first call loads. Later calls, such as one from a recreated view, are ignored
        // even when they pass another URL. A failed load is not retried either, because
        // categoryUrl stays set.
        if (this.categoryUrl != null) {
            return;
        }
        this.categoryUrl = categoryUrl;
        ExecutorWorker.SCHEDULER.scheduleDirect(() -> {
            try {
                AnimeInfoModel info = repository.getAnimeInfo(categoryUrl);
                mutableFavourite.postValue(repository.isFavourite(info.getId()));
                animeInfo.postValue(info);
                episodes.postValue(repository.getEpisodes(info));
            } catch (Exception e) {
                Logger.log("Anime info failed: " + e);
            }
        });
    }
}
