package com.pelvolio.colorcatch.fragment;

import android.app.Activity;
import android.widget.Toast;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.pelvolio.colorcatch.ColorCatch;

import model.ColorPalette;
import q4.AppComponent;
import util.ClickGuard;
import v4.BillingConnector;
import w4.Preferences;
import w4.SessionManager;
import x4.AdManager;
import y4.BillingManager;
import z4.SignInManager;

/** What every screen of the app uses: the app's components, the colour palette, toasts and full screen. */
public class BaseFragment extends Fragment {
    protected final Preferences prefs;
    protected final AdManager ads;
    protected final BillingManager billing;
    protected final BillingConnector network;
    protected final SignInManager games;
    protected final SessionManager feedback;
    protected final ColorPalette palette = new ColorPalette();

    public BaseFragment() {
        AppComponent component = ColorCatch.getInstance().appComponent();
        prefs = component.preferences();
        ads = component.adManager();
        billing = component.billingManager();
        network = component.billingConnector();
        games = component.signInManager();
        feedback = component.sessionManager();
    }

    public void showToast(String message) {
        if (message == null) return;
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** Lets a click through unless it comes too soon after the last one, and plays the click sound. */
    protected boolean isClicked() {
        if (ClickGuard.isBlocked()) {
            return false;
        }
        feedback.playClick();
        return true;
    }

    /** Hides the status and navigation bars; a swipe shows them for a moment. */
    public void hideSystemBars(Activity activity) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(activity.getWindow(),
                activity.getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }
}
