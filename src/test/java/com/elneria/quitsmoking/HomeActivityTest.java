/*
 * Robolectric tests of the home screen. They check the labels taken from UiStrings, which screen
 * each button starts and the mode it passes, and the hours picker. The picker must offer eight
 * hour choices, start at 1, save a value only when OK is pressed, and reopen at the saved value.
 */
package com.elneria.quitsmoking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void launcherOpensTheHomeScreen() {
        HomeActivity home = AppLauncher.startHome();

        assertEquals(UiStrings.shopLabel, ((Button) home.findViewById(R.id.home_shop)).getText());
        assertEquals(UiStrings.hoursLabel, ((Button) home.findViewById(R.id.home_hours)).getText());
    }

    @Test
    public void eachButtonOpensItsScreen() {
        assertEquals(ShopActivity.class.getName(),
            AppLauncher.click(R.id.home_shop).getComponent().getClassName());

        Intent deal = AppLauncher.click(R.id.home_deal);
        assertEquals(UnlockActivity.class.getName(), deal.getComponent().getClassName());
        // discountMode is static, so it is checked right after each click, before the next click
        // overwrites it. Clicking deal first and unlock second shows the field going from true to
        // false.
        assertTrue(UnlockActivity.discountMode);

        Intent unlock = AppLauncher.click(R.id.home_unlock);
        assertEquals(UnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertFalse(UnlockActivity.discountMode);
    }

    private static AlertDialog openHoursPicker(HomeActivity home) {
        home.findViewById(R.id.home_hours).performClick();
        // Idling the main looper lets the fragment transaction commit, so the dialog fragment can
        // then be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        HoursPickerDialog picker =
            (HoursPickerDialog) home.getSupportFragmentManager().findFragmentByTag("hours");
        return (AlertDialog) picker.getDialog();
    }

    @Test
    public void hoursPickerStoresThePickOnOkOnly() {
        HomeActivity home = AppLauncher.startHome();
        AlertDialog dialog = openHoursPicker(home);
        // The dialog's custom view is the NumberPicker itself.
        NumberPicker numberPicker = (NumberPicker) shadowOf(dialog).getView();

        assertArrayEquals(new String[] {"1 hour", "2 hours", "3 hours", "4 hours", "5 hours",
            "6 hours", "7 hours", "8 hours"}, numberPicker.getDisplayedValues());
        assertEquals(1, numberPicker.getValue());

        numberPicker.setValue(5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pick is read through the application under the "HomeActivity" name, which shows that
        // getPreferences on HomeActivity writes that shared file.
        assertEquals(5, RuntimeEnvironment.getApplication()
            .getSharedPreferences("HomeActivity", Context.MODE_PRIVATE)
            .getInt(PreferenceKeys.backgroundDelayPicker, 0));

        dialog = openHoursPicker(home);
        numberPicker = (NumberPicker) shadowOf(dialog).getView();
        // Reopening shows 5, so the dialog starts at the saved pick rather than at 1.
        assertEquals(5, numberPicker.getValue());

        numberPicker.setValue(3);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel leaves the stored 5 in place, even though the picker showed 3 when it was
        // pressed.
        assertEquals(5, home.getPreferences(Context.MODE_PRIVATE)
            .getInt(PreferenceKeys.backgroundDelayPicker, 0));
    }
}
