/*
 * Keeps one static reference to the running application and builds its AppComponent in onCreate,
 * so both getters return null until onCreate has run.
 */
package com.pelvolio.colorcatch;

import android.app.Application;

import q4.AppComponent;

/** The application: holds the app's components. */
public class ColorCatch extends Application {
    private static ColorCatch instance;

    private AppComponent appComponent;

    public static ColorCatch getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = new AppComponent(this);
    }

    public AppComponent appComponent() {
        return appComponent;
    }
}
