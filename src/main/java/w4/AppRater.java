package w4;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvolio.colorcatch.R;

import r4.AlertHelper;

/**
 * The rate-the-app prompt. Its yes opens the store page (request code 987); its no puts it off, and
 * retry offers it again on a later launch.
 */
public class AppRater {
    public static final int REQUEST_RATE = 987;

    private final Preferences preferences;

    public AppRater(Preferences preferences) {
        this.preferences = preferences;
    }

    /** Counts a launch of the app. */
    public void start() {
        preferences.putInt("LAUNCH_COUNT", Math.max(0, preferences.getInt("LAUNCH_COUNT")) + 1);
    }

    public void showPrompt(Activity activity) {
        AlertHelper.show(activity, true, activity.getString(R.string.title_rate_app),
                activity.getString(R.string.message_rate_app), View.VISIBLE, activity.getString(R.string.action_rate_now),
                View.VISIBLE, activity.getString(R.string.action_later), new AlertHelper.Callback() {
                    @Override
                    public void onPositive() {
                        preferences.putInt("RATE_PUT_OFF_AT", -1);
                        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())), REQUEST_RATE);
                    }

                    @Override
                    public void onNegative() {
                        preferences.putInt("RATE_PUT_OFF_AT", preferences.getInt("LAUNCH_COUNT"));
                    }
                });
    }

    /** Offers the prompt again if the player put it off on an earlier launch. */
    public void retry(Activity activity) {
        int putOffAt = preferences.getInt("RATE_PUT_OFF_AT");
        if (putOffAt >= 0 && preferences.getInt("LAUNCH_COUNT") > putOffAt) {
            preferences.putInt("RATE_PUT_OFF_AT", -1);
            showPrompt(activity);
        }
    }
}
