// Stand-in for the Facebook SDK's session: there is no login screen here, so nobody is signed in
// until a login result comes back OK.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {
    public interface StatusCallback {
        void call(Session session);
    }

    public static final int DEFAULT_AUTHORIZE_ACTIVITY_CODE = 64206;
    private final StatusCallback callback;
    private boolean opened = false;

    private Session(StatusCallback callback) {
        this.callback = callback;
    }

    public static Session openActiveSession(Activity activity, String applicationId, boolean allowLoginUI, StatusCallback callback) {
        return new Session(callback);
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != DEFAULT_AUTHORIZE_ACTIVITY_CODE) {
            return false;
        }
        opened = resultCode == Activity.RESULT_OK;
        callback.call(this);
        return true;
    }
}
