/*
 * Each call builds a fresh HomeActivity through Robolectric, so clicks never share a home screen.
 * The other tests pass the captured intent to buildActivity to open the target screen the way the
 * app would.
 */
package com.elneria.quitsmoking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher intent and opens its screens the way the home screen does. */
final class AppLauncher {
    private AppLauncher() {
    }

    static HomeActivity startHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
    }

    /** Clicks a home screen button and returns the intent it started. */
    static Intent click(int buttonId) {
        HomeActivity home = startHome();
        home.findViewById(buttonId).performClick();
        // Gives the intent the click started, or null if the button started nothing.
        return shadowOf(home).getNextStartedActivity();
    }
}
