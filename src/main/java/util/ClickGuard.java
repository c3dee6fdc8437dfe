package util;

import android.os.SystemClock;

/** Lets one click through in each half second, so a double tap acts once. */
public final class ClickGuard {
    private static final long INTERVAL_MS = 500;
    private static long lastClick = -INTERVAL_MS;

    private ClickGuard() {
    }

    public static boolean isBlocked() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
