/*
 * Shows the main layout, adds a UnityPlayer view to its main RelativeLayout, then builds
 * LoadLibraries with this activity.
 */
package com.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.milavio.mr2.R;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends Activity {

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.main);
	((RelativeLayout)findViewById(R.id.main)).addView(new UnityPlayer(this));
	new LoadLibraries(this);
}
}
