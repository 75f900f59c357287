/*
 * Runs under Robolectric against the app's packaged resources, checking that the manifest entries,
 * library resources, custom attributes and themes resolve as the build declares them. Every test
 * reads through the shared application Context and its Resources, and no test depends on another's
 * result or order.
 */
package com.syrafen.classic.adventure;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void manifestNamesTheAppsResources() {
        ApplicationInfo app = context.getApplicationInfo();
        assertEquals("Program", app.loadLabel(context.getPackageManager()).toString());
        assertEquals(R.drawable.app_icon, app.icon);
        assertEquals(R.drawable.app_banner, app.banner);
        assertEquals(R.style.UnityThemeSelector, app.theme);
    }

    @Test
    public void playServicesResourcesResolve() {
        assertEquals(1, resources.getInteger(R.integer.google_play_services_version));
        assertFalse(resources.getString(R.string.common_google_play_services_unknown_issue).isEmpty());
    }

    @Test
    public void adsAttrsReadFromAttributeSet() {
        // The attribute set is built in memory rather than inflated from XML, so only the two
        // added attributes are present, and adSizes, never added, reads back as null.
        TypedArray ads = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", ads.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", ads.getString(R.styleable.AdsAttrs_adUnitId));
        assertNull(ads.getString(R.styleable.AdsAttrs_adSizes));
    }

    @Test
    public void themesApplyTheirWindowFlags() {
        assertTrue(flag(R.style.UnityThemeSelector, android.R.attr.windowFullscreen));
        assertTrue(flag(R.style.Theme_IAPTheme, android.R.attr.windowIsTranslucent));
    }

    /**
     * Builds a new theme holding only the given style, with force set to true so it overrides
     * earlier values, and reads one boolean attribute from it. The default is false, so a style
     * that doesn't set the flag fails the test.
     */
    private boolean flag(int style, int attr) {
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(style, true);
        return theme.obtainStyledAttributes(new int[] {attr}).getBoolean(0, false);
    }

    @Test
    public void stringsS1ToS6AreEmpty() {
        for (int id : new int[] {R.string.s1, R.string.s2, R.string.s3, R.string.s4, R.string.s5, R.string.s6}) {
            assertEquals("", resources.getString(id));
        }
    }
}
