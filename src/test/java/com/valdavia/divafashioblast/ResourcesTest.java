/*
 * Robolectric tests that check the built app's manifest entries and resources agree with its
 * generated R classes: label and icons, the Play services version meta-data, window flags set by
 * themes, ad attribute indexes, and that each resource id constant resolves back to its own type
 * and name. All tests read through the single application field, and the theme checks share one
 * helper that returns the two window flags in a fixed order.
 */
package com.valdavia.divafashioblast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Robolectric supplies the application for the current test, so each test method reads
     * resources from the same built package.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appReportsItsLabelAndArt() throws Exception {
        PackageManager pm = app.getPackageManager();
        ApplicationInfo info = pm.getApplicationInfo(app.getPackageName(), 0);
        assertEquals(app.getString(R.string.app_name), info.loadLabel(pm).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.drawable.app_icon_round, info.roundIconRes);
        assertEquals(R.drawable.app_banner, info.banner);
        // Reflection lists every public static field of R.drawable, so getInt(null) reads each id;
        // a drawable that fails to load fails the test.
        for (Field drawable : R.drawable.class.getFields()) {
            assertNotNull(app.getDrawable(drawable.getInt(null)));
        }
    }

    @Test
    public void googlePlayServicesReadsTheBuiltVersion() throws Exception {
        // GET_META_DATA is needed here, because without it metaData is left unfilled and the
        // getInt call below would fail.
        ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
        assertFalse(app.getString(com.google.android.gms.gass.R.string.common_google_play_services_unknown_issue).isEmpty());
    }

    @Test
    public void themesSetTranslucencyAndFullscreen() {
        // Index 0 is windowIsTranslucent and index 1 is windowFullscreen, following the array
        // order in window(); the default false makes a missing attribute fail assertTrue.
        assertTrue(window(R.style.Theme_IAPTheme).getBoolean(0, false));
        assertTrue(window(R.style.UnityThemeSelector_Translucent).getBoolean(0, false));
        assertFalse(window(R.style.UnityThemeSelector).getBoolean(0, false));
        assertTrue(window(R.style.UnityThemeSelector).getBoolean(1, false));
    }

    private TypedArray window(int style) {
        // A new theme per call keeps one style's values from carrying over into the next check.
        Resources.Theme theme = app.getResources().newTheme();
        theme.applyStyle(style, true);
        // The returned array is indexed by position in this int array, so reordering it changes
        // what every caller reads.
        return theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowFullscreen});
    }

    @Test
    public void adAttributesAreReadAtTheirIndexes() {
        // The three attributes are resolved against the AdsAttrs styleable, so each value must
        // come back at its matching AdsAttrs_ index.
        TypedArray ads = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(com.unity3d.ads.R.attr.adSize, "BANNER")
                .addAttribute(com.unity3d.ads.R.attr.adSizes, "BANNER,LEADERBOARD")
                .addAttribute(com.unity3d.ads.R.attr.adUnitId, "unit")
                .build(), com.unity3d.ads.R.styleable.AdsAttrs);
        assertEquals("BANNER", ads.getString(com.unity3d.ads.R.styleable.AdsAttrs_adSize));
        assertEquals("BANNER,LEADERBOARD", ads.getString(com.unity3d.ads.R.styleable.AdsAttrs_adSizes));
        assertEquals("unit", ads.getString(com.unity3d.ads.R.styleable.AdsAttrs_adUnitId));
    }

    @Test
    public void everyConstantOfTheThreeRClassesNamesItsResource() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.unity3d.ads.R.class, com.google.android.gms.gass.R.class}) {
            for (Class<?> type : r.getClasses()) {
                // Styleable fields are skipped because they hold attribute arrays and index
                // offsets, not resource ids.
                for (Field field : type.getSimpleName().equals("styleable") ? new Field[0] : type.getFields()) {
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName(), app.getResources().getResourceTypeName(id));
                    // Entry names may contain dots, as in a style named Theme.IAPTheme whose field
                    // is Theme_IAPTheme, so dots become underscores before comparing.
                    assertEquals(field.getName(), app.getResources().getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
    }
}
