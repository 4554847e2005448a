/*
 * Shows the combined home listing from HomeViewModel as AnimeTitleModel rows, with a button that
 * opens the search screen. The controller and observer are created again for each new view. The
 * view model, scoped to this fragment, keeps its loaded list across view recreation.
 */
package net.xblacky.animexstream.ui.main.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.animeinfo.FragmentUpdateObserver;
import com.airbnb.epoxy.TypedEpoxyController;
import com.rurultd.ninanime.R;

import java.util.ArrayList;

import net.xblacky.animexstream.utils.model.AnimeMetaModel;

public class HomeFragment extends Fragment {
    /**
     * Read by MultiTypeFactory once the ad SDK has started.
     */
    public static int adsState;

    public TypedEpoxyController homeController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each build makes one AnimeTitleModel per title, in list order.
        homeController = new TypedEpoxyController<ArrayList<AnimeMetaModel>>() {
            @Override
            protected void buildModels(ArrayList<AnimeMetaModel> list) {
                for (AnimeMetaModel anime : list) {
                    new AnimeTitleModel(HomeFragment.this, anime).addTo(this);
                }
            }
        };
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(homeController.getAdapter());
        view.findViewById(R.id.search).setOnClickListener(v -> NavHostFragment.findNavController(this).navigate(R.id.searchFragment));
        // The first get constructs HomeViewModel, which starts loading. Later views receive the
        // same instance and its last posted list.
        new ViewModelProvider(this).get(HomeViewModel.class).animeList.observe(getViewLifecycleOwner(), new FragmentUpdateObserver(this, 1));
    }

    public void onDataLoaded() {
        // requireView throws IllegalStateException when the fragment has no view, for example
        // after onDestroyView.
        requireView().findViewById(R.id.loading).setVisibility(View.GONE);
    }
}
