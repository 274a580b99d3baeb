/*
 * Owns a PlayServicesHelper created with a new AppServices as its sign-in listener, and passes the
 * activity's onStart, onStop and onActivityResult on to it; the activity must make these calls for
 * sign-in to work. Screens are opened with startActivityForResult, while scores and achievements
 * go straight to the GamesClient.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Leaderboards and achievements. Everything but signIn needs a signed-in user and is skipped
 * otherwise.
 */
public class PlayServices {
	/**
	 * Any result code other than PlayServicesHelper.RC_SIGN_IN is ignored when the result comes
	 * back, so the results of these screens go nowhere.
	 */
	private static final int RC_UNUSED = 5001;
	private final Activity mActivity;
	public PlayServicesHelper playServicesHelper;

	public PlayServices(Context context) {
		mActivity = (Activity) context;
		playServicesHelper = new PlayServicesHelper(mActivity, new AppServices());
	}

	public void onStart() {
		playServicesHelper.onStart();
	}

	public void onStop() {
		playServicesHelper.onStop();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		playServicesHelper.onActivityResult(requestCode, resultCode, data);
	}

	public void signIn() {
		playServicesHelper.beginUserInitiatedSignIn();
	}

	public void showLeaderboards() {
		showScreen(playServicesHelper.getGamesClient().getAllLeaderboardsIntent());
	}

	public void showAchievements() {
		showScreen(playServicesHelper.getGamesClient().getAchievementsIntent());
	}

	public void showLeaderboardWithID(String id) {
		showScreen(playServicesHelper.getGamesClient().getLeaderboardIntent(id));
	}

	private void showScreen(Intent intent) {
		if (playServicesHelper.isSignedIn()) {
			mActivity.startActivityForResult(intent, RC_UNUSED);
		}
	}

	public void submitScore(String id, int score) {
		if (playServicesHelper.isSignedIn()) {
			playServicesHelper.getGamesClient().submitScore(id, score);
		}
	}

	public void unlockAchievement(String id) {
		if (playServicesHelper.isSignedIn()) {
			playServicesHelper.getGamesClient().unlockAchievement(id);
		}
	}
}
