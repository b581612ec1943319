/*
 * Resolves the package's launch intent, checks that it targets UnityPlayerActivity, then starts
 * that activity through Robolectric and checks its theme, its title and the drawable shown as its
 * first content view.
 */
package com.valdavia.divafashioblast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensThePlayerOnTheStaticSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so the content view set in
        // onCreate exists before the lookups below.
        Activity activity = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
        assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
        // android.R.id.content is the frame that setContentView fills, so its first child is the
        // view the activity set.
        ImageView splash = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records which resource id the drawable was inflated from, which the drawable
        // itself does not expose.
        assertEquals(R.drawable.unity_static_splash, shadowOf(splash.getDrawable()).getCreatedFromResId());
    }
}
