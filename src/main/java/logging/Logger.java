/*
 * Writes each message to the Android debug log under the tag Logger.
 */
package logging;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.d("Logger", message);
    }
}
