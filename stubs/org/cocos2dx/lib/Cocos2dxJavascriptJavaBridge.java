// Stand-in for the Cocos engine's script bridge: there is no script engine, so each script line
// is logged under this class's name, where a run or a test reads what the scripts received.
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Script strings go to the debug log; nothing runs.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
