// Stand-in for the Unity engine's player activity: the engine is not rebuilt here, so in place of
// the game this activity only shows the running app's unity_static_splash drawable, found by name.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView splash = new ImageView(this);
        splash.setImageResource(getResources().getIdentifier("unity_static_splash", "drawable", getPackageName()));
        setContentView(splash);
    }
}
