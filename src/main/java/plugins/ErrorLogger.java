/*
 * Writes the error to the Android log at error level under tag ErrorLogger, wrapped in an
 * UndeliverableError with a fixed message.
 */
package plugins;

import android.util.Log;

import app.solralia.UndeliverableError;

public final class ErrorLogger {
    /**
     * Logs an error that has no consumer left to take it.
     */
    public static void log(Throwable e) {
        Log.e("ErrorLogger", "Undeliverable error", new UndeliverableError("The exception could not be delivered to the consumer", e));
    }
}
