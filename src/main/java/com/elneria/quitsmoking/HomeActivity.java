/*
 * Home screen with four buttons. One opens the shop screen, two open the unlock screen in regular
 * or discount mode, and one opens an hours picker dialog whose choice is saved to this activity's
 * preferences. All four labels come from UiStrings and are set in code, not in the layout.
 */
package com.elneria.quitsmoking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

/**
 * Launcher screen. Its getPreferences file, "HomeActivity", is the one UnlockActivity and
 * AppUtils use, and the one HoursPickerDialog reads its pick from.
 */
public class HomeActivity extends FragmentActivity
{
    /**
     * The mode reaches UnlockActivity through a static field, not an intent extra. It must
     * therefore be set before startActivity, and the last click wins.
     */
    private void openUnlock(boolean discount) {
        UnlockActivity.discountMode = discount;
        startActivity(new Intent(this, UnlockActivity.class));
    }

    // The background delay picker was opened. OK stores its value.
    private void onHoursClicked(View view) {
        HoursPickerDialog dialog = new HoursPickerDialog();
        // The listener writes newValue to this activity's getPreferences file with apply and
        // ignores oldValue.
        dialog.setOnValueChangeListener((picker, oldValue, newValue) ->
            getPreferences(MODE_PRIVATE).edit()
                .putInt(PreferenceKeys.backgroundDelayPicker, newValue).apply());
        // The "hours" tag is how the tests find the dialog in the fragment manager.
        dialog.show(getSupportFragmentManager(), "hours");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_home);

        Button shopButton = findViewById(R.id.home_shop);
        shopButton.setText(UiStrings.shopLabel);
        shopButton.setOnClickListener(v -> startActivity(new Intent(this, ShopActivity.class)));

        Button unlockButton = findViewById(R.id.home_unlock);
        unlockButton.setText(UiStrings.lifetimeAccessLabel);
        unlockButton.setOnClickListener(v -> openUnlock(false));

        Button dealButton = findViewById(R.id.home_deal);
        dealButton.setText(UiStrings.justForYouLabel);
        dealButton.setOnClickListener(v -> openUnlock(true));

        Button hoursButton = findViewById(R.id.home_hours);
        hoursButton.setText(UiStrings.hoursLabel);
        hoursButton.setOnClickListener(v -> onHoursClicked(v));
    }
}
