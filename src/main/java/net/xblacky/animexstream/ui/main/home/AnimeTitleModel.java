/*
 * Binds one AnimeMetaModel's title to a TextView row. The click passes its URL, title and image to
 * the info destination.
 */
package net.xblacky.animexstream.ui.main.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.airbnb.epoxy.EpoxyModel;
import com.rurultd.ninanime.R;

import net.xblacky.animexstream.utils.model.AnimeMetaModel;

/**
 * A title in a list; a click opens its info screen.
 */
public class AnimeTitleModel extends EpoxyModel<TextView> {
    private final Fragment host;
    private final AnimeMetaModel anime;

    public AnimeTitleModel(Fragment host, AnimeMetaModel anime) {
        this.host = host;
        this.anime = anime;
        // The id combines categoryUrl and typeValue. A title listed under both ONGOING (1) and
        // NEW_SEASON (2) therefore gets two distinct ids in the same list.
        id(anime.categoryUrl, anime.typeValue);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.recycler_title_item;
    }

    @Override
    public void bind(TextView view) {
        view.setText(anime.title);
        view.setOnClickListener(v -> {
            Bundle args = new Bundle();
            // AnimeInfoFragment reads categoryUrl back through AnimeInfoFragmentArgs; the other
            // two keys carry the title's name and image.
            args.putString("categoryUrl", anime.categoryUrl);
            args.putString("animeName", anime.title);
            args.putString("animeImageUrl", anime.imageUrl);
            NavHostFragment.findNavController(host).navigate(R.id.animeInfoFragment, args);
        });
    }
}
