package z4;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.games.Games;

import g5.Logger;

/**
 * The player's Play Games account: sign-in (its result comes back to the activity with request code
 * 1000), achievements, leaderboards and scores. Without an account nothing is sent.
 */
public class SignInManager {
    public static final int REQUEST_SIGN_IN = 1000;
    public static final int REQUEST_PLAY_GAMES = 9004;

    private Activity activity;
    private GoogleSignInAccount account;
    private String playerId, playerName, playerImage;

    /** Asks the player to sign in, unless an account is already signed in. */
    public void init(Activity activity) {
        refresh(activity);
        if (account == null) {
            activity.startActivityForResult(GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                    .getSignInIntent(), REQUEST_SIGN_IN);
        }
    }

    /** Takes the account signed in on this device, if there is one, for this activity. */
    public void refresh(Activity activity) {
        this.activity = activity;
        GoogleSignInAccount last = GoogleSignIn.getLastSignedInAccount(activity);
        if (last != null) {
            account = last;
        }
    }

    public void setAccount(GoogleSignInAccount account) {
        this.account = account;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
        Logger.info("Signed in to Play Games as %s (%s)", playerName, playerId);
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public void unlockAchievement(String achievementId) {
        if (account != null) {
            Games.getAchievementsClient(activity, account).unlock(achievementId);
        }
    }

    public void submitScore(String leaderboardId, long score) {
        if (account != null) {
            Games.getLeaderboardsClient(activity, account).submitScore(leaderboardId, score);
        }
    }

    /** Opens the leaderboards, or asks the player to sign in first. */
    public void showLeaderboards(Activity activity) {
        if (account == null) {
            init(activity);
            return;
        }
        Games.getLeaderboardsClient(activity, account).getAllLeaderboardsIntent()
                .addOnSuccessListener(activity, intent -> activity.startActivityForResult(intent, REQUEST_PLAY_GAMES));
    }

    /** Opens the achievements, or asks the player to sign in first. */
    public void showAchievements(Activity activity) {
        if (account == null) {
            init(activity);
            return;
        }
        Games.getAchievementsClient(activity, account).getAchievementsIntent()
                .addOnSuccessListener(activity, intent -> activity.startActivityForResult(intent, REQUEST_PLAY_GAMES));
    }
}
