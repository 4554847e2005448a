/*
 * search and nextPage run on the main thread, while each page request runs on
 * ExecutorWorker.SCHEDULER. nextPage bumps page and posts a start state, then the Observer appends
 * the parsed rows to a copy of searchList. onComplete or onError clears loading so that the next
 * page may start. loadingModel gets code 1 when a request starts, 2 after rows are posted, and 3
 * with R.string.search_failed on failure.
 */
package search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.reactive.Observable;
import app.reactive.Observer;
import com.rurultd.ninanime.R;
import data.Repository;
import database.RealmProvider;
import disposables.CompositeDisposable;
import disposables.Disposable;
import loading.SearchResult;
import schedulers.ExecutorWorker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.xblacky.animexstream.utils.model.AnimeMetaModel;

import okhttp3.ResponseBody;

/**
 * Searches page by page: a new keyword starts at page 1, and each later call takes the next page
 * until one comes back empty. A result's isListEmpty says that no page of the keyword has come
 * back yet, so there is no list to show.
 */
public class SearchViewModel extends ViewModel {
    /**
     * Starts as an empty list, so getValue in onNext always has a list to copy.
     */
    public final MutableLiveData<ArrayList<AnimeMetaModel>> searchList = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<SearchResult> loadingModel = new MutableLiveData<>();
    private final Repository repository = new Repository(new RealmProvider());
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String keyword;
    private int page;
    /**
     * volatile because the Observer clears these flags on a background thread while nextPage reads
     * them on the main one.
     */
    private volatile boolean loading;
    private volatile boolean ended;

    public void search(String keyword) {
        this.keyword = keyword;
        // Resetting loading lets a new keyword start even while an older request runs; the keyword
        // check in onNext drops that request's rows.
        page = 0;
        loading = false;
        ended = false;
        searchList.setValue(new ArrayList<>());
        nextPage();
    }

    public void nextPage() {
        if (loading || ended || keyword == null) {
            return;
        }
        loading = true;
        page++;
        // page was just incremented, so first is true only for page 1 of the current keyword.
        boolean first = page == 1;
        loadingModel.setValue(new SearchResult(1, first, 0));
        // Captured so that the callbacks can tell whether keyword changed in the meantime.
        String query = keyword;
        Observable<ResponseBody> call = repository.search(query, page);
        disposables.add(ExecutorWorker.SCHEDULER.scheduleDirect(() -> call.subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ResponseBody body) {
                ArrayList<AnimeMetaModel> list = new ArrayList<>(searchList.getValue());
                try {
                    // -1: the rows belong to no home listing
                    List<AnimeMetaModel> found = Repository.parseList(body.string(), -1);
                    ended = found.isEmpty();
                    list.addAll(found);
                } catch (IOException e) {
                    onError(e);
                    return;
                }
                if (query.equals(keyword)) {
                    searchList.postValue(list);
                    loadingModel.postValue(new SearchResult(2, false, 0));
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingModel.postValue(new SearchResult(3, first, R.string.search_failed));
                // Example: if page 3 fails, page goes back to 2, and the next nextPage asks for
                // page 3 again.
                page--;
                loading = false;
            }

            @Override
            public void onComplete() {
                // Until loading is cleared here or in onError, nextPage ignores further calls.
                loading = false;
            }
        })));
    }

    @Override
    protected void onCleared() {
        // Cancels pending tasks and live subscriptions collected in disposables.
        disposables.dispose();
    }
}
