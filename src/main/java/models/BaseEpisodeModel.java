/*
 * Epoxy row model: the Holder looks up the number view once, when the row's view is created, and
 * bind then fills that view from episodeModel each time the row is reused.
 */
package models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.rurultd.ninanime.R;

import net.xblacky.animexstream.utils.model.Episode;

/**
 * One row of the episode list: the episode's number, and a click on the row.
 */
public abstract class BaseEpisodeModel extends EpoxyModelWithHolder {
    public Episode episodeModel;
    public View.OnClickListener clickListener;
    public long watchedProgress;

    @Override
    public void bind(EpoxyHolder holder) {
        // Any other holder type throws ClassCastException here.
        Holder episodeHolder = (Holder) holder;
        // Fills the episode string resource with the number. The listener goes on the number view,
        // and a null listener leaves none set.
        episodeHolder.episodeNumber.setText(episodeHolder.episodeNumber.getContext().getString(R.string.episode, episodeModel.number));
        episodeHolder.episodeNumber.setOnClickListener(clickListener);
    }

    public static class Holder extends EpoxyHolder {
        public TextView episodeNumber;

        @Override
        protected void bindView(View itemView) {
            episodeNumber = itemView.findViewById(R.id.episodeNumber);
        }
    }
}
