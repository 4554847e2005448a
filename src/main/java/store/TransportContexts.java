/*
 * Reads columns by position, 1 and 2, not by name, so any query fed to FROM_ROWS must select them
 * in the documented order.
 */
package store;

import android.database.Cursor;

import app.solralia.Pair;

import java.util.ArrayList;
import java.util.List;

public final class TransportContexts {
    /** Rows (_id, backend_name, priority, extras) → List of Pair(backend_name, priority). */
    public static final EventStore.Function FROM_ROWS = input -> {
        Cursor cursor = (Cursor) input;
        List<Pair<String, Integer>> contexts = new ArrayList<>();
        // Reading starts after the cursor's current position; an empty cursor gives an empty list.
        while (cursor.moveToNext()) {
            contexts.add(new Pair<>(cursor.getString(1), cursor.getInt(2)));
        }
        return contexts;
    };
}
