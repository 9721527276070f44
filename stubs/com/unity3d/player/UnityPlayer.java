/*
 * Stand-in for Unity's player (the engine), which this plugin does not rebuild: a plain view
 * holding the game's place in the layout, and the message channel to the game's scripts, which
 * prints what a script would receive.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public static Activity currentActivity;

    public UnityPlayer(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }

    //The engine pauses and resumes its rendering with the focus; the stand-in renders nothing.
    public void windowFocusChanged(boolean hasFocus) {
    }

    /**
     * Only prints; Unity passes this to the game's scripts.
     */
    public static void UnitySendMessage(String object, String method, String value) {
        System.out.println("UnityPlayer------:UnitySendMessage(" + object + ", " + method + ", " + value + ")");
    }
}
