// Stand-in for the Cocos engine's Cocos2dxActivity: a plain Activity, with no GL view and no
// script engine. Its "GL thread" is the main thread.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Runnables passed in on the main thread run at once, not queued.
 */
public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
