// Stand-in, not the real library: see README.md, "Stand-ins".
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Play Games leaderboards (not served here; a game service): each player's best score is recorded and logged. */
public class LeaderboardsClient {
    private static final Map<String, Long> BEST = new HashMap<>();

    private final GoogleSignInAccount account;

    LeaderboardsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public void submitScore(String leaderboardId, long score) {
        long best = BEST.merge(account.getId() + "/" + leaderboardId, score, Math::max);
        Log.i("PlayGames", "score " + score + " on " + leaderboardId + " for " + account.getId() + ", best " + best);
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS"));
    }
}
