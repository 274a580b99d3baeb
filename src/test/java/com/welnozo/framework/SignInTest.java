/*
 * Checks that Play Games calls do nothing until a sign-in result of RESULT_OK arrives. It also
 * checks that the Facebook like is reported only after the session is opened through
 * onActivityResult.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Intent;

import com.facebook.Request;
import com.facebook.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.welnozo.framework.NativeCalls.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
	@Test
	public void playGamesWorkOnlyOnceSignedIn() {
		App app = start();
		AppServices.signInGooglePlus();
		Intent signIn = shadowOf(app).getNextStartedActivity();
		assertEquals("com.google.android.gms.games.SIGN_IN", signIn.getAction());
		// A cancelled result keeps the client disconnected, so the leaderboard screen and the
		// score below are skipped.
		app.onActivityResult(PlayServicesHelper.RC_SIGN_IN, Activity.RESULT_CANCELED, null);
		assertFalse(AppServices.isGooglePlayUserSignedIn());
		AppServices.showLeaderboards();
		AppServices.submitScore("board", 10);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(0, logged("GamesClient", "score board 10"));

		app.onActivityResult(PlayServicesHelper.RC_SIGN_IN, Activity.RESULT_OK, null);
		assertTrue(AppServices.isGooglePlayUserSignedIn());
		AppServices.showLeaderboardWithID("board");
		// The leaderboard ID travels in the intent's "leaderboard" extra.
		assertEquals("board", shadowOf(app).getNextStartedActivity().getStringExtra("leaderboard"));
		AppServices.submitScore("board", 10);
		assertEquals(1, logged("GamesClient", "score board 10"));
	}

	@Test
	public void facebookLikeOnlyForASignedInFan() throws Exception {
		App app = start();
		// The Welnozo like is added before sign-in, so the first false comes from the closed
		// session alone.
		Request.addLike("Welnozo");
		assertFalse(AppServices.androidFacebookCheckForWelnozoLike());
		app.onActivityResult(Session.DEFAULT_AUTHORIZE_ACTIVITY_CODE, Activity.RESULT_OK, null);
		assertTrue(AppServices.androidFacebookCheckForWelnozoLike());
	}
}
