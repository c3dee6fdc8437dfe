package g5;

import android.util.Log;

/**
 * The app's log: a message is a format string, filled with the arguments when there are any.
 */
public final class Logger {
    private static final String TAG = "ColorCatch";

    private Logger() {
    }

    public static void info(String format, Object... args) {
        Log.i(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d(TAG, args.length == 0 ? format : String.format(format, args));
    }
}
