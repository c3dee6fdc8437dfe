/*
 * Robolectric tests for MainActivity's app-wide behavior: billing results, network changes
 * delivered through the event bus, a remote config file, the sign-in result, the root and Play
 * services checks on resume, back handling and the banner lifecycle. Its static helpers sign in,
 * build purchases and product details, switch the network and read dialog messages. GetHintsTest
 * and HomeSettingsTest use these helpers too.
 */
package com.pelvolio.colorcatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.pelvolio.colorcatch.activity.MainActivity;
import com.pelvolio.colorcatch.fragment.HomeFragment;
import com.pelvolio.colorcatch.fragment.ShapeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import w4.RootChecker;
import y4.BillingListener;
import y4.BillingManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds the config file and the fake su file made by the tests. JUnit deletes them after each
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Answers the sign-in that the start asked for as a signed-in device does. */
    static void signIn(MainActivity activity) {
        // Takes the sign-in intent the start asked for and answers RESULT_OK with an account
        // extra. Idle lets the activity handle it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount("player-1", "Ada", null)));
        Launch.idle();
    }

    static BillingManager billing() {
        // The billing manager from the app component, so calls on it reach the same listener the
        // app uses.
        return ColorCatch.getInstance().appComponent().billingManager();
    }

    /** A paid purchase, as Play would deliver it; only tests make one. */
    static Purchase paid(String productId) throws Exception {
        // Builds a purchase from JSON with purchaseState 0 and an empty signature.
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseToken\":\"token-" + productId + "\",\"purchaseState\":0}", "");
    }

    static SkuDetails details(String productId, String type, String price) throws Exception {
        // Product details with a USD currency code, which the subscription sheet prefixes to the
        // price.
        return new SkuDetails("{\"productId\":\"" + productId + "\",\"type\":\"" + type + "\",\"price\":\"" + price
                + "\",\"price_currency_code\":\"USD\"}");
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Online means a connected wifi network, and offline means no active network at all.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // The broadcast tells the app's receivers about the change, and idle lets them react
        // before the caller checks.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Launch.idle();
    }

    static String message(Dialog dialog) {
        // Reads the standard android.R.id.message text view of an alert dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void purchasesGrantWhatWasBought() throws Exception {
        MainActivity activity = Launch.start();
        // Code 0 is the billing library's OK.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(0).build();
        // The 10-hint pack takes the count from 5 to 15. Consuming it fails in tests and shows
        // code -1.
        billing().onPurchasesUpdated(ok, Collections.singletonList(paid("com.pelvolio.colorcatch.10hints")));
        assertEquals(15, Launch.prefs().getInt("HINT"));
        assertEquals("Error: onConsumeResponse: -1", ShadowToast.getTextOfLatestToast());

        billing().onPurchasesUpdated(ok, Collections.singletonList(paid("com.pelvolio.colorcatch.unlimitedhints.monthlysubscription")));
        assertTrue(Launch.prefs().getBoolean("IS_UNLIMITED_HINT"));
        // Reports no active subscriptions through the listener, read by reflection. The unlimited
        // flag is then cleared and the expired toast shown.
        BillingListener listener = ReflectionHelpers.getField(billing(), "listener");
        listener.onSubscriptionPurchasesUpdated(ok, Collections.emptyList());
        Launch.idle();
        assertFalse(Launch.prefs().getBoolean("IS_UNLIMITED_HINT"));
        assertEquals(activity.getString(R.string.error_monthly_subscription_expired), ShadowToast.getTextOfLatestToast());

        // Buying a shape stores its ownership flag and leaves the app on the shapes screen.
        billing().onPurchasesUpdated(ok, Collections.singletonList(paid("com.pelvolio.colorcatch.circleshape")));
        Launch.idle();
        assertTrue(Launch.prefs().getBoolean("ID_CIRCLE_SHAPE"));
        assertTrue(Launch.screen(activity) instanceof ShapeFragment);

        billing().onPurchasesUpdated(ok, Collections.singletonList(paid("com.pelvolio.colorcatch.removeads")));
        assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());

        // Code 1 is the user cancelling, sent here with a null purchase list.
        billing().onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(1).build(), null);
        assertEquals(activity.getString(R.string.error_in_app_user_cancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void networkChangesReachTheActivityThroughTheEventBus() throws Exception {
        MainActivity activity = Launch.start();
        // Going offline makes the banner invisible, not gone.
        setOnline(false);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad_view).getVisibility());

        Launch.click(Launch.homeImage(activity, 4));
        // A product added while the hints screen is open shows its price once the network comes
        // back, which this test attributes to the event bus.
        billing().getInAppSkus().add(details("com.pelvolio.colorcatch.10hints", "inapp", "$0.99"));
        setOnline(true);
        assertEquals("$0.99", GetHintsTest.price(activity, 0).getText().toString());
    }

    @Test
    public void remoteConfigFileDecidesTheNextGame() throws Exception {
        File config = folder.newFile("config.json");
        // A grid size of 3 in the file gives 3×3 = 9 cells in the next game.
        Files.write(config.toPath(), "{\"color_catch_common_configuration\": {\"gridSize\": 3}}".getBytes());
        System.setProperty("remoteconfig.file", config.getPath());
        try {
            MainActivity activity = GameTest.openGame(1);
            assertEquals(9, GameTest.grid(activity).getChildCount());
        } finally {
            // Cleared in finally so the property cannot leak into later tests.
            System.clearProperty("remoteconfig.file");
        }
    }

    @Test
    public void signInResultSetsThePlayerOrShowsWhyItFailed() {
        MainActivity activity = Launch.start();
        // A cancelled sign-in shows its status message when one is given, and otherwise a generic
        // error.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatusMessage", "Network error"));
        assertEquals("Network error", message(Launch.dialog()));

        activity = Launch.start();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals(activity.getString(R.string.error_sign_in_play_games), message(Launch.dialog()));

        signIn(Launch.start());
        // A successful sign-in logs the player's name and id under the ColorCatch tag.
        assertTrue(ShadowLog.getLogsForTag("ColorCatch").toString().contains("Signed in to Play Games as Ada (player-1)"));
    }

    @Test
    public void resumeChecksRootAndPlayServices() throws Exception {
        // SU_PATHS is a shared static array, so its first entry is replaced with an existing file
        // and restored in finally.
        String[] paths = ReflectionHelpers.getStaticField(RootChecker.class, "SU_PATHS");
        String first = paths[0];
        paths[0] = folder.newFile("su").getPath();
        try {
            MainActivity activity = Launch.start();
            // The root warning's positive button finishes the activity.
            GameTest.positive(Launch.dialog());
            assertTrue(activity.isFinishing());
        } finally {
            paths[0] = first;
        }

        ActivityController<MainActivity> controller = Launch.controller(new Intent());
        // The package is deleted after controller has registered it and before setup, so the Play
        // services check fails on resume.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.google.android.gms");
        MainActivity activity = controller.setup().get();
        Launch.idle();
        assertEquals(activity.getString(R.string.message_install_google_play_service), message(Launch.dialog()));
        // Accepting the dialog opens the store page for Play services.
        GameTest.positive(Launch.dialog());
        assertEquals("market://details?id=com.google.android.gms", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void backPopsAScreenAndAsksBeforeQuitting() {
        MainActivity activity = Launch.start();
        Launch.click(Launch.homeImage(activity, 7));
        // Back first pops settings and returns home.
        activity.onBackPressed();
        assertTrue(Launch.screen(activity) instanceof HomeFragment);

        // On home, back asks first. Negative keeps the app running, and positive finishes it.
        activity.onBackPressed();
        ((androidx.appcompat.app.AlertDialog) Launch.dialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        GameTest.positive(Launch.dialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerFollowsTheActivity() {
        ActivityController<MainActivity> controller = Launch.controller(new Intent()).setup();
        // The ad container holds exactly one banner view.
        assertEquals(1, ((android.view.ViewGroup) controller.get().findViewById(R.id.ad_view)).getChildCount());
        controller.pause().resume().pause().stop().destroy();
        // setup logs loaded and resumed, each pause and resume is mirrored, stop adds nothing, and
        // destroy is logged last.
        assertEquals("[banner loaded, banner resumed, banner paused, banner resumed, banner paused, banner destroyed]",
                ShadowLog.getLogsForTag("AdView").stream().map(log -> log.msg).collect(java.util.stream.Collectors.toList()).toString());
    }
}
