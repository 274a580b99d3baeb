// Stand-in for the cocos2d-x GL view: a plain view, as the engine's GL renderer is not rebuilt here.
package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {
    private Cocos2dxEditText textField;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextField(Cocos2dxEditText textField) {
        this.textField = textField;
    }

    public Cocos2dxEditText getTextField() {
        return textField;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** There is no GL thread here: the event runs at once. */
    public void queueEvent(Runnable event) {
        event.run();
    }
}
