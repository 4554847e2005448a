/*
 * Shows search results in a RecyclerView driven by an Epoxy controller and forwards user input to
 * SearchViewModel. The keyboard action on searchEditText starts a search, and scrolling onto the
 * last row asks for the next page. The view model's own guards drop requests made while a page
 * loads or after the results have ended. onCreateView inflates the layout in which onViewCreated
 * then looks up its views.
 */
package net.xblacky.animexstream.ui.main.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.animeinfo.FragmentUpdateObserver;
import com.airbnb.epoxy.Typed2EpoxyController;
import com.rurultd.ninanime.R;
import search.SearchViewModel;

import java.util.ArrayList;

import net.xblacky.animexstream.ui.main.home.AnimeTitleModel;
import net.xblacky.animexstream.utils.model.AnimeMetaModel;

public class SearchFragment extends Fragment {
    public View rootView;
    public Typed2EpoxyController searchController;
    public SearchViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // Builds one AnimeTitleModel row per result, in list order; the Boolean loading argument
        // is not used.
        searchController = new Typed2EpoxyController<ArrayList<AnimeMetaModel>, Boolean>() {
            @Override
            protected void buildModels(ArrayList<AnimeMetaModel> list, Boolean loading) {
                for (AnimeMetaModel anime : list) {
                    new AnimeTitleModel(SearchFragment.this, anime).addTo(this);
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(searchController.getAdapter());
        // scrolling down to the last row fetches the next page
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Example: with 20 rows, the last visible index 19 equals getItemCount() - 1, so a
                // page is fetched; dy > 0 keeps upward scrolls and layout passes with dy 0 from
                // firing.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    viewModel.nextPage();
                }
            }
        });
        ((EditText) view.findViewById(R.id.searchEditText)).setOnEditorActionListener((v, actionId, event) -> {
            // Any editor action resets paging to page 1 with the field's current text; returning
            // true consumes the event.
            viewModel.search(v.getText().toString());
            return true;
        });
        // Observing with the view's lifecycle owner stops updates once the view is destroyed.
        viewModel.loadingModel.observe(getViewLifecycleOwner(), new FragmentUpdateObserver(this, 3));
    }
}
