/*
 * Lets cursor-reading code run as a Function; the function's result or exception reaches the
 * caller unchanged, and the cursor cannot be reused afterwards.
 */
package store;

import android.database.Cursor;

public final class EventStore {
    public interface Function {
        Object apply(Object input);
    }

    /** Applies function to the cursor, then always closes it. */
    public static Object withCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
