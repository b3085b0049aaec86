// Stand-in for the Unity engine's player: a blank game view, and messages to the game's objects
// written to the log (tag Unity) as gameObject.methodName(message).
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

public UnityPlayer(Context context) {
	super(context);
}

public static void UnitySendMessage(String gameObject, String methodName, String message) {
	Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
}
}
