package com.welnozo.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.Request;
import com.facebook.Session;
import com.welnozo.configuration.AppConfig;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Whether the signed-in user likes the Welnozo page, as the last answer of the Graph API said. The
 * likes are asked for when the session opens and on each onResume while it is open.
 */
public class Facebook {
	private final Activity mActivity;
	private final Session session;
	private boolean likesWelnozo = false;

	public Facebook(Context context, Cocos2dxGLSurfaceView mGLView) {
		mActivity = (Activity) context;
		session = Session.openActiveSession(mActivity, AppConfig.facebookAppID, false, new Session.StatusCallback() {
			public void call(Session session) {
				if (session.isOpened()) {
					requestLikes();
				}
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		session.onActivityResult(mActivity, requestCode, resultCode, data);
	}

	public void onResume() {
		if (session.isOpened()) {
			requestLikes();
		}
	}

	public boolean checkForWelnozoLike() {
		return session.isOpened() && likesWelnozo;
	}

	private void requestLikes() {
		Request.newGraphPathRequest(session, "me/likes", new Request.Callback() {
			public void onCompleted(JSONObject graphObject) {
				boolean found = false;
				JSONArray likes = graphObject.optJSONArray("data");
				for (int i = 0; likes != null && i < likes.length(); i++) {
					found |= "Welnozo".equals(likes.optJSONObject(i).optString("name"));
				}
				likesWelnozo = found;
			}
		}).executeAsync();
	}
}
