/*
 * Three static getters each read one field from a GoogleSignInAccount, with no state kept between
 * calls.
 */
package d1;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** The player's id, name and image of a signed-in account. */
public final class SignInHelper {
    private SignInHelper() {
    }

    public static String getPlayerId(Context context, GoogleSignInAccount account) {
        // A null account throws a NullPointerException.
        return account.getId();
    }

    public static String getPlayerName(Context context, GoogleSignInAccount account) {
        return account.getDisplayName();
    }

    public static String getPlayerImage(Context context, GoogleSignInAccount account) {
        // A missing photo yields an empty string rather than null.
        return account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString();
    }
}
