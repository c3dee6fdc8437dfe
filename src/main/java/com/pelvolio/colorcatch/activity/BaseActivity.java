/*
 * Shared base for the app's activities. The constructor takes long-lived collaborators such as
 * preferences, session, ads, billing, sign-in, JSON and rating from the application-wide
 * component. onCreate then builds a per-activity component that injects the handler, event bus,
 * input method manager and connectivity receiver. onStart and onStop register and unregister the
 * activity on the event bus and the connectivity broadcast receiver as a pair. onResume stops use
 * of the app through a dialog on rooted devices or when Google Play services are missing.
 */
package com.pelvolio.colorcatch.activity;

import org.greenrobot.eventbus.EventBus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.pelvolio.colorcatch.ColorCatch;
import com.pelvolio.colorcatch.R;

import javax.inject.Inject;

import q4.ActivityComponent;
import q4.ActivityModule;

import r4.AlertHelper;

import v4.BillingConnector;
import v4.ConnectivityReceiver;

import w4.AppRater;
import w4.GsonWrapper;
import w4.Preferences;
import w4.PlayServicesChecker;
import w4.RootChecker;
import w4.SessionManager;

import x4.AdManager;

import y4.BillingManager;

import z4.SignInManager;

public class BaseActivity extends AppCompatActivity {
    @Inject
    protected Handler handler;

    protected Preferences preferences;

    protected SessionManager sessionManager;

    protected AdManager adManager;

    @Inject
    protected EventBus networkMonitor;

    protected BillingManager billingManager;

    @Inject
    protected InputMethodManager inputMethodManager;

    protected BillingConnector billingConnector;

    protected SignInManager signInManager;

    protected GsonWrapper gson;

    protected AppRater appRater;

    @Inject
    protected ConnectivityReceiver connectivityReceiver;

    public BaseActivity() {
        // These are filled in the constructor rather than by injection, so they are usable before
        // onCreate; this relies on ColorCatch.getInstance() already returning a set-up application
        // when the activity is instantiated.
        this.preferences = ColorCatch.getInstance().appComponent().preferences();
        this.sessionManager = ColorCatch.getInstance().appComponent().sessionManager();
        this.adManager = ColorCatch.getInstance().appComponent().adManager();
        this.billingManager = ColorCatch.getInstance().appComponent().billingManager();
        this.signInManager = ColorCatch.getInstance().appComponent().signInManager();
        this.gson = ColorCatch.getInstance().appComponent().gson();
        this.appRater = ColorCatch.getInstance().appComponent().appRater();
        // initialize() on the application component runs after the other lookups and before the
        // billing connector lookup; keep this order when adding fields here.
        ColorCatch.getInstance().appComponent().initialize();
        this.billingConnector = ColorCatch.getInstance().appComponent().billingConnector();
    }

    public void replaceFragment(Fragment fragment, int container, boolean addToBackStack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment's simple class name serves as both its tag and its back-stack entry name,
        // so two fragments of the same class share one tag.
        fragmentTransaction.replace(container, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack)
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        // commit() schedules the transaction rather than running it at once, and it throws if
        // called after the activity state has been saved.
        fragmentTransaction.commit();
    }

    public void showToast(String message) {
        // Null messages are ignored instead of being passed on to Toast; showSnackbar does the
        // same.
        if (message == null) return;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showSnackbar(String message) {
        if (message == null) return;
        // This anchors to the window's content root, so it works with whatever layout a subclass
        // has set.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityComponent component = ActivityComponent.builder()
                .appComponent(ColorCatch.getInstance().appComponent())
                .module(new ActivityModule())
                .build();

        component.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including purchase work posted
        // by subclasses, so none of it runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rooted check returns early, so a rooted device sees only that dialog and skips the
        // Play services check; confirming the dialog ends the session and closes the activity.
        if (RootChecker.isRooted()) {
            AlertHelper.show(this, false, "", getString(R.string.message_root_device_supported, getString(R.string.app_name)), View.VISIBLE,
                    getString(R.string.action_ok), View.GONE,
                    "", new AlertHelper.Callback() {
                        @Override
                        public void onPositive() {
                            sessionManager.end();
                            finish();
                        }
                    });
            return;
        }

        if (!PlayServicesChecker.isAvailable(this)) {
            AlertHelper.show(this, false, "", getString(R.string.message_install_google_play_service), View.VISIBLE,
                    getString(R.string.action_ok), View.GONE,
                    "", new AlertHelper.Callback() {
                        @Override
                        public void onPositive() {
                            sessionManager.end();
                            // This tries the Play Store app first; if no activity handles the
                            // market URI, it records the exception and opens the store web page
                            // instead.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.google.android.gms")));
                            } catch (ActivityNotFoundException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
                            }
                        }
                    });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects a subscriber that declares no @Subscribe method, so every subclass that
        // reaches onStart needs at least one.
        networkMonitor.register(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered in onStart and unregistered in onStop, so each registration
        // has a matching removal; unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    protected void onStop() {
        networkMonitor.unregister(this);
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }
}
