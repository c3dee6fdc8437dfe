/*
 * Test helpers that start MainActivity cleanly and drive it. controller resets static state
 * carried over from earlier tests, registers a Play services package and builds a launcher intent.
 * start runs the full lifecycle and drains the main looper. The other helpers tap views with time
 * passing, find the current screen, home images, the latest dialog and the app's preferences.
 */
package com.pelvolio.colorcatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.pelvolio.colorcatch.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import util.ClickGuard;
import w4.Preferences;

/** Starts the app as the launcher does, on a device with Google Play services, and works its screens. */
public final class Launch {
    private Launch() {
    }

    /**
     * Clears the EventBus default instance, ClickGuard's last tap and GoogleSignIn's cached
     * account, because static state would otherwise carry over from one test to the next.
     */
    public static ActivityController<MainActivity> controller(Intent intent) {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // -1000 keeps a new test's first tap from being judged against a tap made in an earlier
        // test.
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClick", -1000L);
        ReflectionHelpers.setStaticField(GoogleSignIn.class, "lastSignedInAccount", null);
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Registers a package named for Play services, so the activity's availability check finds
        // it. A test may delete it before setup to see the other path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        return Robolectric.buildActivity(MainActivity.class, intent.setClassName(RuntimeEnvironment.getApplication(),
                MainActivity.class.getName()).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    public static MainActivity start() {
        return start(new Intent());
    }

    public static MainActivity start(Intent intent) {
        // setup runs create, start and resume; idle then runs the work they posted, such as the
        // first fragment transaction.
        MainActivity activity = controller(intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits as a player would between taps, then taps. */
    public static void click(View view) {
        // Each tap first moves the fake clock on a second. Idle afterwards lets the tap's posted
        // work and fragment changes finish before assertions.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    public static Fragment screen(MainActivity activity) {
        // The current screen is whatever fragment occupies the main container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
    }

    /** Home image 1 to 8, two to a row. */
    public static View homeImage(MainActivity activity, int image) {
        ViewGroup home = (ViewGroup) screen(activity).requireView();
        // Row is (image-1)/2 and column (image-1)%2: image 5 is row 2, column 0, and image 8 is
        // row 3, column 1.
        return ((ViewGroup) home.getChildAt((image - 1) / 2)).getChildAt((image - 1) % 2);
    }

    public static Dialog dialog() {
        // The most recent dialog shown by any code, not only by this activity.
        return ShadowDialog.getLatestDialog();
    }

    public static Preferences prefs() {
        // The same preferences instance the app uses, so tests can both read and seed values.
        return ColorCatch.getInstance().appComponent().preferences();
    }
}
