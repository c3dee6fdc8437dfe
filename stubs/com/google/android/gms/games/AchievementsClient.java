// Stand-in, not the real library: see README.md, "Stand-ins".
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Play Games achievements (not served here; a game service): unlocks are recorded and logged. */
public class AchievementsClient {
    private static final Set<String> UNLOCKED = new HashSet<>();

    private final GoogleSignInAccount account;

    AchievementsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public void unlock(String achievementId) {
        if (UNLOCKED.add(account.getId() + "/" + achievementId)) {
            Log.i("PlayGames", "unlocked " + achievementId + " for " + account.getId());
        }
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS"));
    }
}
