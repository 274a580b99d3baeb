// Stand-in for Google Play game services: nobody signs in anywhere here. It gives the sign-in and
// screen intents, connects when asked, and logs scores and achievements without sending them.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GamesClient {
    private boolean connected = false;

    public GamesClient(Context context) {
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.games.SIGN_IN");
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public Intent getAllLeaderboardsIntent() {
        return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
    }

    public Intent getLeaderboardIntent(String leaderboardId) {
        return getAllLeaderboardsIntent().putExtra("leaderboard", leaderboardId);
    }

    public Intent getAchievementsIntent() {
        return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
    }

    public void submitScore(String leaderboardId, long score) {
        Log.d("GamesClient", "score " + leaderboardId + " " + score);
    }

    public void unlockAchievement(String achievementId) {
        Log.d("GamesClient", "achievement " + achievementId);
    }
}
