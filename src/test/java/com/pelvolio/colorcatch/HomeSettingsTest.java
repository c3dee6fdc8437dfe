/*
 * Robolectric tests for the home screen and what it leads to: which screen each home image opens,
 * the rate prompt, the shapes list, the settings rows and switches, and changing the language.
 * Screens are reached with Launch.click on home images and checked through the fragment in the
 * main container. Results are read from preferences, started intents, dialogs, toasts and logs.
 */
package com.pelvolio.colorcatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolio.colorcatch.activity.MainActivity;
import com.pelvolio.colorcatch.databinding.FragmentSettingBinding;
import com.pelvolio.colorcatch.fragment.GameFragment;
import com.pelvolio.colorcatch.fragment.GetHintsFragment;
import com.pelvolio.colorcatch.fragment.HomeFragment;
import com.pelvolio.colorcatch.fragment.SettingFragment;
import com.pelvolio.colorcatch.fragment.ShapeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeSettingsTest {

    /**
     * Settings is home image 7. The data binding of its view gives tests its switches and rows by
     * field.
     */
    static FragmentSettingBinding openSettings(MainActivity activity) {
        Launch.click(Launch.homeImage(activity, 7));
        assertTrue(Launch.screen(activity) instanceof SettingFragment);
        return DataBindingUtil.getBinding(Launch.screen(activity).requireView());
    }

    /**
     * Taps a row and takes the next activity it started off the shadow's queue, so each call sees
     * only that tap's intent.
     */
    static Intent started(MainActivity activity, View row) {
        Launch.click(row);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeImagesOpenTheirScreensAndBackReturnsHome() {
        MainActivity activity = Launch.start();
        // Drains the sign-in request the start made, so the loop's checks for images 5 and 6 see
        // their own requests.
        shadowOf(activity).getNextStartedActivityForResult();
        // Expected screen per image: 1 and 2 open games, 3 shapes, 4 hints, 7 settings. Images 5
        // and 6 stay on home because, without a sign-in, they only ask for one.
        Class<?>[] screens = {GameFragment.class, GameFragment.class, ShapeFragment.class, GetHintsFragment.class,
                HomeFragment.class, HomeFragment.class, SettingFragment.class};
        String[] titles = {activity.getString(R.string.time_limit), activity.getString(R.string.tap_limit)};
        for (int image = 1; image <= 7; image++) {
            Launch.click(Launch.homeImage(activity, image));
            Fragment screen = Launch.screen(activity);
            assertEquals(screens[image - 1], screen.getClass());
            if (image <= 2) {
                assertEquals(titles[image - 1], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            }
            if (image == 5 || image == 6) {
                assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
            }
            // Idle lets the back navigation finish before the check that home is showing again.
            activity.onBackPressed();
            Launch.idle();
            assertTrue(Launch.screen(activity) instanceof HomeFragment);
        }
        // After one start signs in, a later start opens leaderboards and achievements directly,
        // and image 8 asks before quitting.
        MainActivityTest.signIn(Launch.start());
        activity = Launch.start();
        Launch.click(Launch.homeImage(activity, 5));
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        Launch.click(Launch.homeImage(activity, 6));
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        Launch.click(Launch.homeImage(activity, 8));
        assertEquals(activity.getString(R.string.message_quit_game), MainActivityTest.message(Launch.dialog()));
    }

    @Test
    public void homeOffersTheRatePromptEveryInterstitialIntervalPlays() {
        MainActivity activity = Launch.start();
        // The test relies on 100 total plays being a count at which the rate prompt is due when
        // home is shown again.
        Launch.prefs().putInt("TOTAL_PLAY", 100);
        openSettings(activity);
        activity.onBackPressed();
        Launch.idle();
        assertEquals(activity.getString(R.string.message_rate_app), MainActivityTest.message(Launch.dialog()));
        GameTest.positive(Launch.dialog());
        ShadowActivity.IntentForResult rate = shadowOf(activity).getNextStartedActivityForResult();
        // Accepting the prompt opens the store page for this app with request code 987.
        assertEquals(987, rate.requestCode);
        assertEquals("market://details?id=com.pelvolio.colorcatch", rate.intent.getDataString());
    }

    @Test
    public void shapesListMarksTheSelectedOneSelectsOwnedOnesAndBuysLockedOnes() {
        MainActivity activity = Launch.start();
        Launch.click(Launch.homeImage(activity, 3));
        RecyclerView list = activity.findViewById(R.id.rv_shape);
        // Three shapes are listed. A background marks the selected one, and alpha 0.3 marks one
        // not owned.
        assertEquals(3, list.getChildCount());
        assertNotNull(list.getChildAt(0).getBackground());
        assertEquals(0.3f, list.getChildAt(1).getAlpha(), 0.01f);

        // Tapping a locked shape starts its purchase and leaves the selected shape unchanged.
        Launch.click(list.getChildAt(1));
        assertEquals("Error: purchaseProduct: -1", ShadowToast.getTextOfLatestToast());
        assertEquals("", Launch.prefs().getString("SELECTED_SHAPE"));

        // Owning a shape is a preference flag. refreshShapes plus idle redraws the list, after
        // which the shape is fully opaque and selectable.
        Launch.prefs().putBoolean("ID_CIRCLE_SHAPE", true);
        ((ShapeFragment) Launch.screen(activity)).refreshShapes();
        Launch.idle();
        assertEquals(1f, list.getChildAt(1).getAlpha(), 0.01f);
        Launch.click(list.getChildAt(1));
        assertEquals("CIRCLE", Launch.prefs().getString("SELECTED_SHAPE"));
        // The selection mark moves from the first item to the tapped one.
        assertNull(list.getChildAt(0).getBackground());
        assertNotNull(list.getChildAt(1).getBackground());
    }

    @Test
    public void settingsSwitchesAndRowsDoTheirJobs() {
        MainActivity activity = Launch.start();
        FragmentSettingBinding settings = openSettings(activity);
        // Reads the session manager's SoundPool by reflection. No click sound has played yet, and
        // turning audio on plays one.
        SoundPool sounds = ReflectionHelpers.getField(ColorCatch.getInstance().appComponent().sessionManager(), "soundPool");
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.click));
        Launch.click(settings.audioSwitch);
        assertTrue(Launch.prefs().getBoolean("IS_AUDIO_ON"));
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.click));
        Launch.click(settings.vibrationSwitch);
        assertTrue(Launch.prefs().getBoolean("IS_VIBRATION_ON"));
        // Switching notifications on and then off subscribes to and unsubscribes from the
        // color_catch topic, as the FirebaseMessaging log shows.
        Launch.click(settings.notificationSwitch);
        assertTrue(Launch.prefs().getBoolean("IS_NOTIFICATION_ON"));
        Launch.click(settings.notificationSwitch);
        assertEquals("[subscribed to color_catch, now [color_catch], unsubscribed from color_catch, now []]",
                ShadowLog.getLogsForTag("FirebaseMessaging").stream().map(log -> log.msg).collect(java.util.stream.Collectors.toList()).toString());

        // Rows 3 to 8 open the store page, a share chooser, the developer page, the privacy
        // policy, the terms and an email.
        assertEquals("market://details?id=com.pelvolio.colorcatch", started(activity, settings.textView3).getDataString());
        // Sharing goes through a chooser, so the text is read from the wrapped intent in
        // EXTRA_INTENT.
        assertTrue(started(activity, settings.textView4).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class)
                .getStringExtra(Intent.EXTRA_TEXT).endsWith("https://app.studio.example/colorcatch"));
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", started(activity, settings.textView5).getDataString());
        assertEquals("https://docs.studio.example/privacy_policy.html", started(activity, settings.textView6).getDataString());
        assertEquals("https://docs.studio.example/terms_condition.html", started(activity, settings.textView7).getDataString());
        assertEquals("mailto:developer@studio.example", started(activity, settings.textView8).getDataString());

        // Row 2 starts the remove-ads purchase. Once onAdsRemoved runs, the row and its divider
        // are hidden.
        Launch.click(settings.textView2);
        assertEquals("Error: purchaseProduct: -1", ShadowToast.getTextOfLatestToast());
        ((SettingFragment) Launch.screen(activity)).onAdsRemoved();
        assertEquals(View.GONE, settings.textView2.getVisibility());
        assertEquals(View.GONE, settings.removeAdsDivider.getVisibility());

        Launch.click(settings.backButton);
        assertTrue(Launch.screen(activity) instanceof HomeFragment);
    }

    @Test
    public void pickingALanguageRecreatesTheAppInIt() {
        // Keeps the controller so the activity can be fetched again after the language change.
        ActivityController<MainActivity> controller = Launch.controller(new Intent()).setup();
        Launch.idle();
        Launch.click(openSettings(controller.get()).textView1);
        Dialog dialog = Launch.dialog();
        // The language rows share the divider's grandparent; there are two, and the second stores
        // "es".
        ViewGroup rows = (ViewGroup) dialog.findViewById(R.id.divider).getParent().getParent();
        assertEquals(2, rows.getChildCount());
        Launch.click(rows.getChildAt(1));
        assertEquals("es", Launch.prefs().getString("CURRENT_LANGUAGE"));
        MainActivity activity = controller.get();
        // The home image's description is then read in Spanish from the activity the controller
        // now holds.
        assertEquals("Contrarreloj", Launch.homeImage(activity, 1).getContentDescription().toString());
    }
}
