// Stand-in, not the real library: see README.md, "Stand-ins".
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

/** Stand-in for a Firebase Performance trace (not served here): logs how long it ran. */
public class Trace {
    private final String name;
    private long startedAt;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        Log.i("FirebasePerformance", name + " took " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
    }
}
