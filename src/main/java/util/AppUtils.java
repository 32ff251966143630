/*
 * Static helpers with no state of their own. The flag helpers all go through PREFERENCES_FILE, so
 * a flag written by setFlag is the one shouldShowOptIn reads, in the same file as the billing
 * code's purchase flag.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.elneria.quitsmoking.PreferenceKeys;

/**
 * Helpers the screens share: analytics events, per-screen setup, flags in the app's preferences
 * and the network state.
 */
public class AppUtils {
    // The preferences file that HomeActivity's getPreferences uses, and UnlockActivity opens.
    public static final String PREFERENCES_FILE = "HomeActivity";

    // Analytics is not part of this app: the event name goes to the Android log.
    public static void logEvent(Context context, String eventName) {
        Log.i("AppUtils", "event: " + eventName);
    }

    // Setup that every screen shares: the screens are laid out for portrait only.
    public static void initActivity(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Flags only ever go from unset to true, and nothing here clears them. For example, once optIn
     * or noThanks is set, shouldShowOptIn stays false.
     */
    public static void setFlag(Context context, String key) {
        context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
            .edit().putBoolean(key, true).apply();
    }

    // True until the opt-in page has been answered, either way.
    public static boolean shouldShowOptIn(Context context) {
        SharedPreferences preferences =
            context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        // Both flags default to false when missing, so a fresh install shows the opt-in.
        return !preferences.getBoolean(PreferenceKeys.optIn, false)
            && !preferences.getBoolean(PreferenceKeys.noThanks, false);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this gives null, which counts as offline. The shop test sets that
        // null to force the offline page.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
