/*
 * Epoxy calls buildModels with the list passed to setData. Each row's id is its episode URL, so
 * rows for unchanged episodes are reused between builds.
 */
package net.xblacky.animexstream.ui.main.animeinfo;

import android.content.Context;
import android.content.Intent;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import models.EpisodeModel;

import net.xblacky.animexstream.ui.main.player.VideoPlayerActivity;

import net.xblacky.animexstream.utils.model.Episode;

/**
 * The episode list; a click on an episode opens the player for it.
 */
public class AnimeInfoController extends TypedEpoxyController<List<Episode>> {
    private String animeTitle;

    public void setAnime(String animeTitle) {
        this.animeTitle = animeTitle;
    }

    @Override
    protected void buildModels(List<Episode> episodes) {
        for (Episode episode : episodes) {
            EpisodeModel model = new EpisodeModel();
            model.episodeModel = episode;
            model.clickListener = v -> {
                Context context = v.getContext();
                // animeTitle is read when the row is clicked, not when it is built, so a setAnime
                // made after setData still reaches the player. If setAnime was never called, the
                // extra is null.
                context.startActivity(new Intent(context, VideoPlayerActivity.class).putExtra(VideoPlayerActivity.EPISODE_URL, episode.url).putExtra(VideoPlayerActivity.ANIME_NAME, animeTitle));
            };
            model.id(episode.url);
            model.addTo(this);
        }
    }
}
