/*
 * Runs one round of a colour-spotting game. A square grid of tiles in the player's chosen shape is
 * drawn, all tinted with one colour of a randomly chosen pair except a single target tile, which
 * gets the other colour. initGame reads configuration and preferences, picks the mode from the
 * GAME_TYPE argument, and waits until the grid layout is measured before calling buildGrid. Each
 * correct tap scores a point and rebuilds the grid, sometimes one size larger. Time-limit mode
 * ends when a CountDownTimer finishes, and tap-limit mode ends when wrong taps use up the allowed
 * count. Both endings go through finishGame, which updates play counts, achievements and
 * leaderboards and then shows the game-over dialog.
 */
package com.pelvolio.colorcatch.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.metrics.Trace;
import com.pelvolio.colorcatch.R;
import com.pelvolio.colorcatch.activity.MainActivity;
import com.pelvolio.colorcatch.databinding.FragmentGameBinding;

import java.util.List;
import java.util.Random;

import g5.Logger;

import advertising.AdCallback;
import advertising.AdEvent;

import r4.AlertHelper;

import com.google.firebase.perf.FirebasePerformance;

import u4.CommonConfiguration;
import model.Shape;

import util.ClickGuard;
import util.ShapeStore;

public class GameFragment extends BaseFragment {

    /**
     * Data binding for the game layout; bindViews copies its views into the fields below.
     */
    private FragmentGameBinding binding;

    private AppCompatImageView arrowView;

    private MaterialTextView titleView, leftLabel, rightLabel, hintView, timerView, scoreView, highScoreView;

    private FrameLayout gridLayout;

    /**
     * Created only in time-limit mode, so in tap-limit mode it stays null and startTimer and
     * cancelTimer do nothing.
     */
    private CountDownTimer countDownTimer;

    /**
     * Fade used to flash the target tile for a hint and at the end of a timed game; it is built
     * once in initGame and reset before each use.
     */
    private Animation fadeAnimation;

    /**
     * Background of the most recently created tile; each tile gets its own mutated copy.
     */
    private Drawable tileDrawable;

    /**
     * gameEnded becomes true when either mode ends, and from then on scoring, wrong-tap counting
     * and timer restarts are skipped.
     */
    private boolean isRtl = false, vibrationEnabled, gameEnded;

    /**
     * gridSize is the current number of tiles per side and can grow during play; remainingTaps
     * counts the wrong taps left in tap-limit mode.
     */
    private int selectedIndex = 0, gridSize, score, highScore, hintCount, remainingTaps;

    /**
     * Once initGame gets past its switch, gameType holds "TIME_LIMIT_MODE" or "TAP_LIMIT_MODE";
     * selectedShape is the stored shape key.
     */
    private String gameType, selectedShape;

    private CommonConfiguration gameConfig;

    /**
     * The single correct tile of the current grid, replaced on every rebuild; hints and the end of
     * a timed game blink it.
     */
    private View targetView;

    private List<Shape> shapes;

    /**
     * Inflates and binds the layout, keeps the screen on while the game is visible, and sets up
     * the game before returning the view; onDestroyView clears the screen-on flag again.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game, container, false);
        View root = binding.getRoot();

        binding.setHandler(this);

        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initGame();

        return root;
    }

    @Override
    public void onPause() {
        // Cancelling here keeps the countdown from finishing and ending the game while the
        // fragment is not in the foreground.
        cancelTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // CountDownTimer.start() begins again from the full time limit, so resuming resets the
        // countdown rather than continuing it. A game that has ended is not started again.
        if (!gameEnded) {
            startTimer();
        }
    }

    @Override
    public void onDestroyView() {
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroyView();
    }

    public void onBackClick(View v) {

        if (ClickGuard.isBlocked()) {
            return;
        }

        feedback.playClick();

        // Stopping the countdown before leaving keeps its onFinish from running endGame after the
        // user has gone back.
        cancelTimer();
        ((MainActivity) requireActivity()).onBackPressed();

    }

    public void onHintClick(View v) {

        if (ClickGuard.isBlocked()) {
            return;
        }

        feedback.playClick();

        // With unlimited hints the target only blinks and nothing is counted; otherwise the
        // remaining count is read back from the hint label's text.
        if (prefs.getBoolean("IS_UNLIMITED_HINT")) {
            if (targetView != null && targetView.isShown()) {
                blinkView(targetView);
            }
        } else {
            // The label holds the number initGame wrote from the HINT preference; text that is not
            // a plain integer would make parseInt throw NumberFormatException.
            int hints = Integer.parseInt(hintView.getText().toString().trim());
            // A hint is used only while the target tile is on screen and at least one hint is
            // left; the new count is shown and saved, so 3 becomes 2 in both the label and the
            // HINT preference.
            if (targetView != null && targetView.isShown() && hints > 0) {
                blinkView(targetView);
                hints--;
                hintView.setText(String.valueOf(hints));
                prefs.putInt("HINT", hints);
            } else {
                showToast(getString(R.string.error_hint_not_available));
            }
        }

    }

    /**
     * Does nothing when no timer exists, as in tap-limit mode.
     */
    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Order matters: views must be bound before direction, hint visibility and labels are set, and
     * configuration values must be read before the grid, animation and timer use them.
     */
    private void initGame() {

        isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        bindViews();

        applyLayoutDirection();

        vibrationEnabled = prefs.getBoolean("IS_VIBRATION_ON");

        if (prefs.getBoolean("IS_UNLIMITED_HINT")) {
            hintView.setVisibility(View.GONE);
        } else {
            hintView.setVisibility(View.VISIBLE);
        }

        gameConfig = ((MainActivity) requireActivity()).getCommonConfiguration();

        // Each configuration value falls back to a default when it is zero or negative: 2 tiles
        // per side, 3 wrong taps, 61000 ms and 3 animation repeats.
        gridSize = gameConfig.getGridSize();
        if (gridSize <= 0) {
            gridSize = 2;
        }

        remainingTaps = gameConfig.getTapLimit();
        if (remainingTaps <= 0) {
            remainingTaps = 3;
        }

        int timeLimit = gameConfig.getTimeLimit();
        if (timeLimit <= 0) {
            timeLimit = 61000;
        }

        int repeatCount = gameConfig.getRepeatCount();
        if (repeatCount <= 0) {
            repeatCount = 3;
        }

        selectLabels();

        // Performance trace around loading the shapes and resolving the selected one.
        Trace gameShapeTrace = FirebasePerformance.getInstance().newTrace("game_shape_trace");
        gameShapeTrace.start();

        shapes = ShapeStore.load();

        selectedShape = prefs.getString("SELECTED_SHAPE");
        boolean isShapeSelected = false;
        // Marks the shape whose key matches the stored selection and writes every shape back
        // through ShapeStore.save at its index; if several keys match, the last one sets
        // selectedIndex.
        for (int i = 0, size = shapes.size(); i < size; i++) {
            Shape shape = shapes.get(i);
            if (selectedShape.equals(shape.getKey())) {
                isShapeSelected = true;
                selectedIndex = i;
                shape.setSelected(true);
            }
            ShapeStore.save(i, shape);
        }

        // When no key matches, the first shape becomes the selection and its key is saved.
        if (!isShapeSelected) {
            selectDefaultShape();
        }

        tileDrawable = ContextCompat.getDrawable(requireActivity(), shapes.get(selectedIndex).getDrawableRes()).mutate();

        gameShapeTrace.stop();

        // Asks the ad helper to show an interstitial; when it is closed, the callback plays a
        // sound, dismisses the overlay and goes back.
        showAdThenExit();

        hintCount = prefs.getInt("HINT");

        titleView.setText(getString(R.string.app_name));

        hideSystemBars(requireActivity());

        //Set Game Mode
        gameType = requireArguments().getString("GAME_TYPE");
        // Without a game type, setup stops here, so no grid, fade animation or timer is created.
        if (gameType == null) {
            FirebaseCrashlytics.getInstance().log("Game Type is null");
            return;
        }
        switch (gameType) {
            case "TIME_LIMIT_MODE": {
                titleView.setText(getString(R.string.time_limit));
                games.unlockAchievement(getString(R.string.achievement_play_time_limit_mode));
                highScore = Math.max(0, prefs.getInt("TIME_LIMIT_HIGH_SCORE"));
                break;
            }
            case "TAP_LIMIT_MODE": {
                titleView.setText(getString(R.string.tap_limit));
                games.unlockAchievement(getString(R.string.achievement_play_tap_limit_mode));
                highScore = Math.max(0, prefs.getInt("TAP_LIMIT_HIGH_SCORE"));
                break;
            }
            // An unknown type is treated as time-limit mode, with the time-limit high score.
            default: {
                gameType = "TIME_LIMIT_MODE";
                highScore = Math.max(0, prefs.getInt("TIME_LIMIT_HIGH_SCORE"));
                FirebaseCrashlytics.getInstance().log("Game Type default called: " + gameType);
                break;
            }
        }

        // Width and height are zero until the layout is measured, so the grid is built in the
        // first pre-draw pass. The listener removes itself so later draws do not rebuild the grid,
        // and returning false skips drawing that one frame.
        gridLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                gridLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                buildGrid();

                return false;
            }

        });

        // Fades from opaque to invisible over one second and then plays in reverse; with
        // repeatCount 3 it runs four passes (out, in, out, in), about four seconds, and ends
        // opaque.
        fadeAnimation = new AlphaAnimation(1, 0);
        fadeAnimation.setDuration(1000);
        fadeAnimation.setInterpolator(new LinearInterpolator());
        fadeAnimation.setRepeatCount(repeatCount);
        fadeAnimation.setRepeatMode(Animation.REVERSE);

        if (gameType != null) {
            switch (gameType) {
                case "TIME_LIMIT_MODE": {
                    countDownTimer = new CountDownTimer(timeLimit, 1000) {

                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Integer division truncates, so 60999 ms left shows as 60.
                            int secondsLeft = (int) (millisUntilFinished / 1000);
                            updateTimerText(secondsLeft);
                        }

                        @Override
                        public void onFinish() {
                            endGame();
                        }
                    };
                    break;
                }
                // Tap-limit mode has no timer; the timer label shows the remaining wrong taps
                // instead.
                case "TAP_LIMIT_MODE": {
                    updateTapsText(remainingTaps);
                    break;
                }
            }
        }

        // Shows the starting score, which is 0 on a fresh fragment.
        updateScore(score);

        setRetainInstance(gameEnded);

        highScoreView.setText(String.valueOf(highScore));
        hintView.setText(String.valueOf(hintCount));

    }

    private void bindViews() {
        arrowView = binding.arrowView;
        titleView = binding.titleView;
        leftLabel = binding.leftLabel;
        rightLabel = binding.rightLabel;
        hintView = binding.hintView;
        gridLayout = binding.gridLayout;
        timerView = binding.timerView;
        scoreView = binding.scoreView;
        highScoreView = binding.highScoreView;
    }

    /**
     * Replaces the whole grid. It clears the old tiles, sizes tiles from the measured layout,
     * picks one random target cell and one random colour pair, and adds gridSize × gridSize tiles
     * with click handlers.
     */
    private void buildGrid() {

        // Upper limit for gridSize growth; it is 10 when the configured value is zero or negative.
        int targetGridSize = gameConfig.getMaxGridSize();
        if (targetGridSize <= 0) {
            targetGridSize = 10;
        }

        gridLayout.removeAllViews();
        // Padding is 5% of the layout height and is spread as gaps between tiles; with a 1000×1000
        // layout and gridSize 2, padding is 50 and viewSize is (1000 − 50 − 25) / 2 = 462.
        final int padding = (gridLayout.getHeight() * 5) / 100;
        final int gridWidth = gridLayout.getWidth();
        final int viewSize = (gridWidth - padding - padding / gridSize) / gridSize;
        // Target cell coordinates, each uniform in 0..gridSize-1.
        int trueTileX = (int) (Math.random() * gridSize);
        int trueTileY = (int) (Math.random() * gridSize);
        int min = 0;
        int max = palette.getColorPairs().size() - 1;   // <-- last index
        // Uniform index in 0..max; an empty pair list passes 0 to nextInt, which throws
        // IllegalArgumentException.
        int randomColor = new Random().nextInt((max - min) + 1) + min;

        // Effectively final copy so the click lambda can capture it.
        int targetSize = targetGridSize;

        for (int row = 0; row < gridSize; row++) {
            for (int col = 0; col < gridSize; col++) {
                View shapeView = new View(requireActivity());
                // mutate() gives this tile its own drawable state, so its colour filter does not
                // change other tiles that share the same resource.
                tileDrawable = ContextCompat.getDrawable(requireActivity(), shapes.get(selectedIndex).getDrawableRes()).mutate();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewSize, viewSize);
                // row sets the horizontal offset and col the vertical one, and in RTL the
                // horizontal offset goes into the right margin; with the numbers above, row 0 sits
                // 26 px in (0 + 50/2 + 1) and row 1 at 513 px (462 + 100/2 + 1).
                if (isRtl) {
                    params.setMargins(0,
                            (col * viewSize) + ((col + 1) * padding / gridSize) + 1,
                            (row * viewSize) + ((row + 1) * padding / gridSize) + 1,
                            0);
                } else {
                    params.setMargins((row * viewSize) + ((row + 1) * padding / gridSize) + 1,
                            (col * viewSize) + ((col + 1) * padding / gridSize) + 1,
                            0,
                            0);
                }
                shapeView.setLayoutParams(params);
                shapeView.setBackground(tileDrawable);

                // SRC_IN paints the chosen colour only where the shape is opaque, so the outline
                // stays and the whole tile takes the pair's target colour.
                if (trueTileX == row && trueTileY == col) {
                    tileDrawable.setColorFilter(
                            new PorterDuffColorFilter(
                                    ContextCompat.getColor(
                                            requireActivity(),
                                            palette.getColorPairs().get(randomColor).getTargetColor()),
                                    PorterDuff.Mode.SRC_IN)
                    );
                    targetView = shapeView;
                    shapeView.setOnClickListener((v) -> {
                        onTargetTapped(targetSize, v);
                    });
                } else {
                    // Every other tile gets the decoy colour of the same pair.
                    tileDrawable.setColorFilter(
                            new PorterDuffColorFilter(
                                    ContextCompat.getColor(
                                            requireActivity(),
                                            palette.getColorPairs().get(randomColor).getDecoyColor()),
                                    PorterDuff.Mode.SRC_IN)
                    );
                    shapeView.setOnClickListener((v) -> onWrongTapped(v));
                }

                gridLayout.addView(shapeView);

            }
        }

    }

    /**
     * Scores the tap and redraws the grid; once the game has ended, taps do nothing.
     */
    private void onTargetTapped(int targetSize, View v) {
        if (!gameEnded) {
            v.clearAnimation();
            fadeAnimation.reset();
            v.setOnTouchListener(null);
            // Randomly grow the grid, up to the configured maximum size
            boolean doGrow = (int) (Math.random() * (gridSize + 1)) == 0;
            if (doGrow && gridSize < targetSize) {
                gridSize++;
            }
            updateScore(++score);
            // The rebuild also picks a new target and colour pair and replaces targetView.
            buildGrid();
        }
    }

    private void onWrongTapped(View v) {

        // When vibration is on, every wrong tap vibrates for 500 ms in either mode, even after the
        // game has ended; only tap-limit mode counts the tap. Devices before Android O use the
        // older vibrate(long) call.
        if (vibrationEnabled) {
            Vibrator vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(500);
                }
            }
        }

        if (!gameEnded && gameType.equals("TAP_LIMIT_MODE")) {
            v.setOnTouchListener(null);
            remainingTaps--;
            updateTapsText(remainingTaps);
            // Reaching zero ends the game at once; gameEnded is set first so later taps of either
            // kind are ignored.
            if (remainingTaps <= 0) {
                gameEnded = true;
                finishGame(score);
            }
        }
    }

    private void blinkView(View v) {
        // Clearing and resetting first makes the fade start over even if an earlier blink is still
        // running.
        v.clearAnimation();
        fadeAnimation.reset();
        v.startAnimation(fadeAnimation);
    }

    /**
     * Skipped while the activity is finishing. Each threshold is checked on its own, so a score of
     * 50 unlocks the 50, 25 and 10 achievements.
     */
    public void updateScore(int value) {
        if (!requireActivity().isFinishing()) {
            scoreView.setText(String.valueOf(value));
            if (value >= 70) {
                games.unlockAchievement(getString(R.string.achievement_score_70));
            }
            if (value >= 50) {
                games.unlockAchievement(getString(R.string.achievement_score_50));
            }
            if (value >= 25) {
                games.unlockAchievement(getString(R.string.achievement_score_25));
            }
            if (value >= 10) {
                games.unlockAchievement(getString(R.string.achievement_score_10));
            }
            // highScore keeps the value loaded at start, so every score above it is saved to the
            // current mode's preference and shown in the high-score label.
            if (value > highScore) {
                switch (gameType) {
                    case "TIME_LIMIT_MODE": {
                        prefs.putInt("TIME_LIMIT_HIGH_SCORE", value);
                        break;
                    }
                    case "TAP_LIMIT_MODE": {
                        prefs.putInt("TAP_LIMIT_HIGH_SCORE", value);
                        break;
                    }
                }
                highScoreView.setText(String.valueOf(value));
            }
        }
    }

    public void updateTimerText(int seconds) {
        if (!requireActivity().isFinishing()) {
            timerView.setText(String.valueOf(seconds));
        }
    }

    public void updateTapsText(int taps) {
        timerView.setText(String.valueOf(taps));
    }

    /**
     * Increments the stored play count (a negative stored value counts as 0), unlocks every
     * play-count achievement reached, submits the score to the current mode's leaderboard and then
     * shows the game-over dialog.
     */
    public void finishGame(int score) {

        int totalPlay = Math.max(0, prefs.getInt("TOTAL_PLAY"));
        totalPlay++;
        prefs.putInt("TOTAL_PLAY", totalPlay);

        if (totalPlay >= 75) {
            games.unlockAchievement(getString(R.string.achievement_play_75));
        }
        if (totalPlay >= 50) {
            games.unlockAchievement(getString(R.string.achievement_play_50));
        }
        if (totalPlay >= 25) {
            games.unlockAchievement(getString(R.string.achievement_play_25));
        }
        if (totalPlay >= 10) {
            games.unlockAchievement(getString(R.string.achievement_play_10));
        }

        switch (gameType) {
            case "TIME_LIMIT_MODE": {
                games.submitScore(getString(R.string.leaderboard_time_limit_leaderboard), score);
                break;
            }
            case "TAP_LIMIT_MODE": {
                games.submitScore(getString(R.string.leaderboard_tap_limit_leaderboard), score);
                break;
            }
        }

        showGameOverDialog(score);

    }

    /**
     * Called when the countdown finishes; it sets gameEnded before finishing so later taps are
     * ignored, then blinks the target to show where it was.
     */
    private void endGame() {

        gameEnded = true;

        finishGame(score);

        if (targetView != null && targetView.isShown()) {
            blinkView(targetView);
        }

    }

    private void selectLabels() {
        titleView.setSelected(true);
        leftLabel.setSelected(true);
        rightLabel.setSelected(true);
    }

    private void selectDefaultShape() {
        selectedIndex = 0;
        selectedShape = shapes.get(selectedIndex).getKey();
        prefs.putString("SELECTED_SHAPE", selectedShape);
        shapes.get(selectedIndex).setSelected(true);
    }

    private void applyLayoutDirection() {
        if (isRtl) {
            // A 180° rotation flips both axes and scaleY −1 undoes the vertical flip, leaving the
            // arrow mirrored left to right for RTL.
            arrowView.setRotation(180);
            arrowView.setScaleY(-1f);
        } else {
            arrowView.setRotation(0);
            arrowView.setScaleY(1f);
        }
    }

    private void showAdThenExit() {

        ads.showInterstitial(new AdCallback() {

            @Override
            public void onShown(AdEvent event) {
            }

            @Override
            public void onClosed() {
                feedback.playSuccess();
                ((MainActivity) requireActivity()).dismissOverlay();
                ((MainActivity) requireActivity()).onBackPressed();
            }

            @Override
            public void onFailed() {
                // On failure only the ad helper's callback is cleared, and the game stays open.
                ads.clearCallback(null);
            }

        });

    }

    private void showGameOverDialog(int score) {

        // How many plays lie between interstitials, 3 when the configured value is zero or
        // negative; with 3, plays 3, 6 and 9 show an ad if one is loaded.
        int adEvery = gameConfig.getAdFrequency();
        if (adEvery <= 0) {
            adEvery = 3;
        }
        final int displayAdsAfter = adEvery;

        AlertHelper.show(requireActivity(),
                false,
                "",
                TextUtils.concat(getString(R.string.game_over), getString(R.string.message_current_score), String.valueOf(score)).toString(),
                View.VISIBLE,
                getString(R.string.action_ok),
                View.GONE,
                "",
                new AlertHelper.Callback() {

                    @Override
                    public void onPositive() {

                        feedback.playClick();

                        if (!prefs.getBoolean("IS_AD_REMOVED")) {

                            // The ad shows only when an interstitial is loaded and the total play
                            // count is a multiple of the frequency; this branch does not navigate
                            // back itself.
                            if (ads.getInterstitial() != null && prefs.getInt("TOTAL_PLAY") % displayAdsAfter == 0) {
                                ads.getInterstitial().show(requireActivity());
                            } else {
                                Logger.info("The interstitial ad wasn't ready yet.");
                                ((MainActivity) requireActivity()).dismissOverlay();
                                ((MainActivity) requireActivity()).onBackPressed();
                            }

                        } else {
                            ((MainActivity) requireActivity()).dismissOverlay();
                            ((MainActivity) requireActivity()).onBackPressed();
                        }

                    }

                });

    }

}
