/*
 * beginUserInitiatedSignIn starts the Games sign-in activity under RC_SIGN_IN, and
 * onActivityResult handles only that code. RESULT_OK sets mUserSignedIn, connects the client and
 * tells the listener; any other result reports failure. isSignedIn reflects the client's
 * connection rather than the flag, so it is false after onStop until onStart reconnects.
 */
package com.welnozo.framework;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;

/**
 * The sign-in state over the Play games client. Once the user has signed in, the client is
 * connected on each onStart and disconnected on each onStop.
 */
public class PlayServicesHelper {
	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	static final int RC_SIGN_IN = 9001;
	private final Activity mActivity;
	private final GameHelperListener mListener;
	private final GamesClient mGamesClient;
	/**
	 * Once true it stays true for this object, so each later onStart reconnects the client.
	 */
	private boolean mUserSignedIn = false;

	public PlayServicesHelper(Activity activity, GameHelperListener listener) {
		mActivity = activity;
		mListener = listener;
		mGamesClient = new GamesClient(activity);
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}

	public boolean isSignedIn() {
		return mGamesClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		mActivity.startActivityForResult(mGamesClient.getSignInIntent(), RC_SIGN_IN);
	}

	public void onStart() {
		if (mUserSignedIn) {
			mGamesClient.connect();
		}
	}

	public void onStop() {
		mGamesClient.disconnect();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != RC_SIGN_IN) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			mUserSignedIn = true;
			mGamesClient.connect();
			mListener.onSignInSucceeded();
		} else {
			mListener.onSignInFailed();
		}
	}
}
