/*
 * Fetches one episode's referrer off the main thread and publishes it through referrer; only the
 * first load call does any work.
 */
package net.xblacky.animexstream.ui.main.player;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.Repository;
import database.RealmProvider;
import logging.Logger;
import schedulers.ExecutorWorker;

/**
 * Resolves the referrer the player needs for an episode.
 */
public class VideoPlayerViewModel extends ViewModel {
    public final MutableLiveData<String> referrer = new MutableLiveData<>();
    private String episodeUrl;

    public void load(String episodeUrl) {
        // Later calls, even with another URL, return at once.
        if (this.episodeUrl != null) {
            return;
        }
        this.episodeUrl = episodeUrl;
        ExecutorWorker.SCHEDULER.scheduleDirect(() -> {
            try {
                // postValue, not setValue, because this runs on a scheduler thread.
                referrer.postValue(new Repository(new RealmProvider()).getReferrer(episodeUrl));
            } catch (Exception e) {
                // Failures are only logged, and nothing is posted to referrer.
                Logger.log("Referrer failed: " + e);
            }
        });
    }
}
