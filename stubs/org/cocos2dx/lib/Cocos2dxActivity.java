/*
 * Stand-in for cocos2d-x's Java Cocos2dxActivity: an Activity that loads the engine's native
 * library (here the stand-in built from stubs/native/cocos2dcpp.c) and shows the engine's view.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.view.ViewGroup;

public class Cocos2dxActivity extends Activity {

    static {
        System.loadLibrary("cocos2dcpp");
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /**
     * Puts the view from onCreateView into the content, beneath what the subclass added before.
     */
    public void init() {
        ViewGroup content = findViewById(android.R.id.content);
        content.addView(onCreateView(), 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
