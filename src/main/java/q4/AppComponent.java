/*
 * Builds each app-wide service once in the constructor and returns those same instances from its
 * getters, so all callers share them. The construction order matters because SessionManager and
 * AppRater take the Preferences built first. Sound loading is not part of construction and happens
 * only when initialize is called.
 */
package q4;

import android.content.Context;

import v4.BillingConnector;
import w4.AppRater;
import w4.GsonWrapper;
import w4.Preferences;
import w4.SessionManager;
import x4.AdManager;
import y4.BillingManager;
import z4.SignInManager;

/** The app's components, one instance each for the whole app. */
public class AppComponent {
    private final Preferences preferences;
    private final SessionManager sessionManager;
    private final AdManager adManager;
    private final BillingManager billingManager;
    private final SignInManager signInManager;
    private final GsonWrapper gson;
    private final AppRater appRater;
    private final BillingConnector billingConnector;

    public AppComponent(Context context) {
        // Preferences comes first because SessionManager and AppRater below take it.
        preferences = new Preferences(context);
        sessionManager = new SessionManager(context, preferences);
        adManager = new AdManager(context);
        billingManager = new BillingManager(context);
        signInManager = new SignInManager();
        gson = new GsonWrapper();
        appRater = new AppRater(preferences);
        billingConnector = new BillingConnector(context);
    }

    public Preferences preferences() {
        return preferences;
    }

    public SessionManager sessionManager() {
        return sessionManager;
    }

    public AdManager adManager() {
        return adManager;
    }

    public BillingManager billingManager() {
        return billingManager;
    }

    public SignInManager signInManager() {
        return signInManager;
    }

    public GsonWrapper gson() {
        return gson;
    }

    public AppRater appRater() {
        return appRater;
    }

    public BillingConnector billingConnector() {
        return billingConnector;
    }

    /** Loads the sound effects, once. */
    public void initialize() {
        // The constructor doesn't call this, so loading waits until initialize runs.
        sessionManager.load();
    }
}
