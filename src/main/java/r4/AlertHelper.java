package r4;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the app's message dialogs. Each button is shown when its visibility is View.VISIBLE (0) and
 * hidden for View.GONE (8); a tap closes the dialog and calls the callback.
 */
public final class AlertHelper {

    private AlertHelper() {
    }

    public interface Callback {
        default void onPositive() {
        }

        default void onNegative() {
        }
    }

    public static AlertDialog show(Activity activity, boolean cancelable, String title, String message,
                                   int positiveVisibility, String positiveText,
                                   int negativeVisibility, String negativeText, Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (positiveVisibility == View.VISIBLE) {
            builder.setPositiveButton(positiveText, (dialog, which) -> callback.onPositive());
        }
        if (negativeVisibility == View.VISIBLE) {
            builder.setNegativeButton(negativeText, (dialog, which) -> callback.onNegative());
        }
        return builder.show();
    }
}
