/*
 * Checks that logWarning writes at WARN level under the app name tag, and that dpToPx scales by
 * screen density: xhdpi is 2 pixels per dp, so 16 dp gives 32 px.
 */
package com.elneria.quitsmoking;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UiStringsTest {
    @Test
    @Config(qualifiers = "xhdpi")
    public void logsUnderTheAppNameAndConvertsByDensity() {
        UiStrings.logWarning("low volume");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(UiStrings.appName).get(0);
        assertEquals(Log.WARN, item.type);
        assertEquals("low volume", item.msg);

        assertEquals(32f, UiStrings.dpToPx(RuntimeEnvironment.getApplication(), 16f), 0f);
    }
}
