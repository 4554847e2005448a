/*
 * Immutable, so every change of state needs a new SearchResult; isListEmpty and errorMessage are
 * set together with status.
 */
package loading;

/**
 * The state of a search: status 1 loading, 2 done, 3 failed with errorMessage (a string id).
 */
public class SearchResult {
    public final int status;
    public final boolean isListEmpty;
    public final int errorMessage;

    public SearchResult(int status, boolean isListEmpty, int errorMessage) {
        this.status = status;
        this.isListEmpty = isListEmpty;
        this.errorMessage = errorMessage;
    }
}
