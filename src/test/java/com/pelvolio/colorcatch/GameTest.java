/*
 * Plays the game screen end to end under Robolectric. Each test starts the main activity through
 * Launch, opens a mode from the home screen, and drives it by clicking tiles and advancing the
 * main looper clock for timers. It checks the results in views, stored preferences, dialogs,
 * toasts and log tags. The helpers find the odd-coloured tile by grouping grid tiles on their
 * background colour filter. Values put into Launch.prefs() persist across starts within one test,
 * such as TOTAL_PLAY or HINT, so the order of puts and openGame calls matters.
 */
package com.pelvolio.colorcatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelvolio.colorcatch.activity.MainActivity;
import com.pelvolio.colorcatch.fragment.GameFragment;
import com.pelvolio.colorcatch.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /** Opens a game from the home screen: image 1 is the time-limit game, image 2 the tap-limit game. */
    static MainActivity openGame(int image) {
        // Each call starts a fresh activity, so a test that opens another game must carry on with
        // the returned activity, not the old one.
        MainActivity activity = Launch.start();
        Launch.click(Launch.homeImage(activity, image));
        assertTrue(Launch.screen(activity) instanceof GameFragment);
        return activity;
    }

    static ViewGroup grid(MainActivity activity) {
        return activity.findViewById(R.id.fl_grid);
    }

    /** The tiles by colour filter: the target colour is on exactly one tile. */
    static View target(MainActivity activity, boolean wanted) {
        // Tiles whose colour filters are equal share one list, giving one group per colour on the
        // board.
        Map<ColorFilter, List<View>> byColour = new HashMap<>();
        ViewGroup grid = grid(activity);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            byColour.computeIfAbsent(tile.getBackground().getColorFilter(), c -> new ArrayList<>()).add(tile);
        }
        // Exactly two groups are expected, the common colour and the target colour; any other
        // count fails the test before a tile is picked.
        assertEquals(2, byColour.size());
        for (List<View> tiles : byColour.values()) {
            // wanted=true returns the tile that is alone in its group, and false returns the first
            // tile of the larger group. With four tiles, that means a group of one and a group of
            // three.
            if ((tiles.size() == 1) == wanted) return tiles.get(0);
        }
        throw new AssertionError("no single target tile");
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void positive(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling after the click lets the dialog's follow-up work run before the test asserts
        // anything.
        Launch.idle();
    }

    @Test
    public void timeLimitGameScoresCountsDownAndEndsWithInterstitialEveryThirdPlay() {
        MainActivity activity = openGame(1);
        assertEquals("0", text(activity, R.id.tv_high_score));
        // One second of looper time must bring the displayed timer to 59, with a first board of
        // four tiles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59", text(activity, R.id.tv_timer));
        assertEquals(4, grid(activity).getChildCount());

        // A correct tap scores one and stores the new best at once, before the game ends.
        Launch.click(target(activity, true));
        assertEquals("1", text(activity, R.id.tv_score));
        assertEquals(1, Launch.prefs().getInt("TIME_LIMIT_HIGH_SCORE"));
        // Calling target again checks that the new board still has exactly one odd tile after the
        // hit.
        target(activity, true);

        // the first play is not the third: straight home, no ad
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Dialog over = Launch.dialog();
        assertEquals("Game over. Your score: 1", MainActivityTest.message(over));
        positive(over);
        assertTrue(Launch.screen(activity) instanceof HomeFragment);
        // Reaching game over counts the play in TOTAL_PLAY, and the InterstitialAd tag stays
        // silent for this first play.
        assertEquals(1, Launch.prefs().getInt("TOTAL_PLAY"));
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());

        // Setting TOTAL_PLAY to 2 makes the next finished game the third, for which the test
        // expects two InterstitialAd log lines.
        Launch.prefs().putInt("TOTAL_PLAY", 2);
        activity = openGame(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        positive(Launch.dialog());
        assertTrue(Launch.screen(activity) instanceof HomeFragment);
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void timeLimitGameEndsOnceWhenTheAppReturnsAfterGameOver() {
        // A controller is used instead of Launch.start so the activity can be paused and resumed
        // in the middle of the test.
        ActivityController<MainActivity> controller = Launch.controller(new Intent()).setup();
        Launch.idle();
        Launch.click(Launch.homeImage(controller.get(), 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Dialog over = Launch.dialog();
        // Pausing and resuming after game over must not restart the game: another 61 seconds
        // leaves the same dialog and still one counted play.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertSame(over, Launch.dialog());
        assertEquals(1, Launch.prefs().getInt("TOTAL_PLAY"));
    }

    @Test
    public void tapLimitGameEndsOnceAfterThreeWrongTaps() {
        MainActivity activity = openGame(2);
        // In tap-limit mode the timer view shows a count that starts at 3 and drops by one per
        // wrong tap, so two wrong taps leave 1.
        assertEquals("3", text(activity, R.id.tv_timer));
        View wrong = target(activity, false);
        Launch.click(wrong);
        Launch.click(wrong);
        assertEquals("1", text(activity, R.id.tv_timer));
        Launch.click(wrong);
        Dialog over = Launch.dialog();
        assertTrue(over.isShowing());
        // A fourth tap after game over must neither open a second dialog nor count a second play.
        Launch.click(wrong);
        assertSame(over, Launch.dialog());
        assertEquals(1, Launch.prefs().getInt("TOTAL_PLAY"));
    }

    @Test
    public void hintBlinksTheTargetAndSpendsOneUntilNoneAreLeft() {
        Launch.start();
        Launch.prefs().putInt("HINT", 1);
        MainActivity activity = openGame(1);
        // The hint view is found by position, as the third child of the title's parent, so any
        // layout change there breaks this lookup.
        View hint = ((ViewGroup) activity.findViewById(R.id.tv_title).getParent()).getChildAt(2);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        hint.performClick();
        // One hint attaches an animation to the target tile and takes one hint off both the label
        // and the stored HINT value.
        assertNotNull(target(activity, true).getAnimation());
        assertEquals("0", ((TextView) hint).getText().toString());
        assertEquals(0, Launch.prefs().getInt("HINT"));
        Launch.click(hint);
        // With no hints left, the click only shows the not-available toast.
        assertEquals(activity.getString(R.string.error_hint_not_available), ShadowToast.getTextOfLatestToast());

        // With unlimited hints the counter is hidden, yet a click still animates the target and
        // leaves HINT at 0.
        Launch.prefs().putBoolean("IS_UNLIMITED_HINT", true);
        activity = openGame(1);
        hint = ((ViewGroup) activity.findViewById(R.id.tv_title).getParent()).getChildAt(2);
        assertEquals(View.GONE, hint.getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        hint.performClick();
        assertNotNull(target(activity, true).getAnimation());
        assertEquals(0, Launch.prefs().getInt("HINT"));
    }

    @Test
    public void scoresAndPlaysUnlockAchievementsAndReachTheLeaderboard() {
        MainActivity activity = Launch.start();
        MainActivityTest.signIn(activity);
        // A TOTAL_PLAY of 9 makes this game the tenth play, and ten correct taps give a score of
        // 10. So play-10 and score-10 unlock, score-25 does not, and 10 is submitted.
        Launch.prefs().putInt("TOTAL_PLAY", 9);
        activity = openGame(1);
        for (int i = 0; i < 10; i++) {
            Launch.click(target(activity, true));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Play Games calls are checked through the PlayGames log tag, which must name each unlock
        // and the submitted score.
        String log = ShadowLog.getLogsForTag("PlayGames").toString();
        assertTrue(log, log.contains("unlocked achievement_play_time_limit_mode"));
        assertTrue(log, log.contains("unlocked achievement_score_10"));
        assertFalse(log, log.contains("unlocked achievement_score_25"));
        assertTrue(log, log.contains("unlocked achievement_play_10"));
        assertTrue(log, log.contains("score 10 on leaderboard_time_limit"));
    }

    @Test
    public void selectedShapeDrawsTheTilesAndAnUnknownOneFallsBackToTheSquare() {
        Launch.start();
        // The stored shape name picks the tile drawable, and CIRCLE gives an oval background.
        Launch.prefs().putString("SELECTED_SHAPE", "CIRCLE");
        MainActivity activity = openGame(1);
        assertEquals(GradientDrawable.OVAL, ((GradientDrawable) grid(activity).getChildAt(0).getBackground()).getShape());

        // An unknown shape name draws squares and is rewritten to SQUARE in the preferences.
        Launch.prefs().putString("SELECTED_SHAPE", "STAR");
        activity = openGame(1);
        assertEquals(GradientDrawable.RECTANGLE, ((GradientDrawable) grid(activity).getChildAt(0).getBackground()).getShape());
        assertEquals("SQUARE", Launch.prefs().getString("SELECTED_SHAPE"));
    }

    @Test
    public void launchIntentWithGameTypeOpensThatGameOverHome() {
        // A GAME_TYPE extra opens that game directly, pushed over home with exactly one back-stack
        // entry.
        MainActivity activity = Launch.start(new Intent().putExtra("GAME_TYPE", "TAP_LIMIT_MODE"));
        assertTrue(Launch.screen(activity) instanceof GameFragment);
        assertEquals(activity.getString(R.string.tap_limit), text(activity, R.id.tv_title));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // an unknown type plays as time-limit mode, against the time-limit best
        Launch.prefs().putInt("TIME_LIMIT_HIGH_SCORE", 50);
        activity = Launch.start(new Intent().putExtra("GAME_TYPE", "SPEED_MODE"));
        Launch.click(target(activity, true));
        assertEquals("1", text(activity, R.id.tv_score));
        // The stored best of 50 stays shown and saved, because a score of 1 does not beat it.
        assertEquals("50", text(activity, R.id.tv_high_score));
        assertEquals(50, Launch.prefs().getInt("TIME_LIMIT_HIGH_SCORE"));
    }

    @Test
    public void wrongTapVibratesOnlyWhenVibrationIsOn() {
        Launch.start();
        MainActivity activity = openGame(1);
        // IS_VIBRATION_ON reads false when unset, so by default a wrong tap must not vibrate.
        Launch.click(target(activity, false));
        assertFalse(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        Launch.prefs().putBoolean("IS_VIBRATION_ON", true);
        activity = openGame(1);
        Launch.click(target(activity, false));
        assertTrue(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
