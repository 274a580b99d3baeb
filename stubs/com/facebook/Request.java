// Stand-in for the Facebook SDK's Graph API requests: Facebook is not here. It answers "me/likes"
// for an open session with the likes that a test's own call gave it, and nothing else.
package com.facebook;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Request {
    public interface Callback {
        void onCompleted(JSONObject graphObject);
    }

    private static final JSONArray likes = new JSONArray();
    private final Session session;
    private final String graphPath;
    private final Callback callback;

    private Request(Session session, String graphPath, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static void addLike(String name) throws JSONException {
        likes.put(new JSONObject().put("name", name));
    }

    public static Request newGraphPathRequest(Session session, String graphPath, Callback callback) {
        return new Request(session, graphPath, callback);
    }

    public void executeAsync() {
        JSONObject result = new JSONObject();
        if (session.isOpened() && graphPath.equals("me/likes")) {
            try {
                result.put("data", likes);
            } catch (JSONException e) {
            }
        }
        callback.onCompleted(result);
    }
}
