/*
 * Shows one title's info screen and episode list, fed by AnimeInfoViewModel. Once the view exists,
 * onViewCreated wires the list to AnimeInfoController and sets the click and transition listeners.
 * It then asks the view model to load the title named by the categoryUrl navigation argument and
 * observes its three LiveData: info, favourite flag and episodes. The view model outlives a
 * recreated view, so the new view receives the last posted values instead of triggering a fresh
 * load.
 */
package net.xblacky.animexstream.ui.main.animeinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.solralia.SynchronizedLazy;
import app.ui.animeinfo.AnimeInfoFragmentArgs;
import app.ui.animeinfo.AnimeInfoViewModel;
import app.ui.animeinfo.FavouriteClickListener;
import app.ui.animeinfo.FragmentUpdateObserver;
import app.ui.animeinfo.NavigateUpClickListener;
import app.ui.animeinfo.ToolbarTransitionListener;
import com.rurultd.ninanime.R;

public class AnimeInfoFragment extends Fragment {
    public View rootView;
    /**
     * Lazy, so ViewModelProvider is first used on getViewModel, after the fragment is attached,
     * and not while the fragment is being constructed.
     */
    private final SynchronizedLazy<AnimeInfoViewModel> viewModel = new SynchronizedLazy<>(() -> new ViewModelProvider(this).get(AnimeInfoViewModel.class), null, 2);
    private final AnimeInfoController animeController = new AnimeInfoController();

    public AnimeInfoViewModel getViewModel() {
        return viewModel.getValue();
    }

    public AnimeInfoController getAnimeController() {
        return animeController;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_anime_info, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView episodeList = view.findViewById(R.id.episodeList);
        episodeList.setLayoutManager(new LinearLayoutManager(getContext()));
        episodeList.setAdapter(animeController.getAdapter());
        view.findViewById(R.id.favourite).setOnClickListener(new FavouriteClickListener(this));
        view.findViewById(R.id.back).setOnClickListener(new NavigateUpClickListener(this));
        ((MotionLayout) view).setTransitionListener(new ToolbarTransitionListener(this));
        AnimeInfoViewModel model = getViewModel();
        model.load(AnimeInfoFragmentArgs.fromBundle(requireArguments()).categoryUrl);
        model.animeInfo.observe(getViewLifecycleOwner(), new FragmentUpdateObserver(this, 0));
        // The favourite LiveData starts at false, so the off icon shows until the stored flag is
        // posted.
        model.favourite.observe(getViewLifecycleOwner(), isFavourite -> ((ImageView) view.findViewById(R.id.favourite)).setImageResource(isFavourite ? R.drawable.ic_favourite_on : R.drawable.ic_favourite_off));
        model.episodes.observe(getViewLifecycleOwner(), animeController::setData);
    }
}
