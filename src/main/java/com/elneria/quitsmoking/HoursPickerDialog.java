/*
 * Builds a modal dialog that holds a NumberPicker whose values 1 to 8 show as hour labels. It
 * preselects the value stored in the host activity's preferences. On OK it passes the chosen value
 * to the listener set through setOnValueChangeListener. The dialog never writes the choice itself,
 * so storing it is left to that listener.
 */
package com.elneria.quitsmoking;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

public class HoursPickerDialog extends DialogFragment {
    /**
     * Must be set before the user taps OK, because the OK handler calls it without a null check.
     */
    private NumberPicker.OnValueChangeListener valueChangeListener;
    public int pickedValue;

    public void setOnValueChangeListener(NumberPicker.OnValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        NumberPicker numberPicker = new NumberPicker(requireActivity());

        SharedPreferences sharedPreferences = requireActivity().getPreferences(
            Context.MODE_PRIVATE);

        AlertDialog.Builder alertDialogBuilder =
            new AlertDialog.Builder(requireActivity());

        String[] hoursList
            = {
            UiStrings.oneHour,
            UiStrings.twoHours,
            UiStrings.threeHours,
            UiStrings.fourHours,
            UiStrings.fiveHours,
            UiStrings.sixHours,
            UiStrings.sevenHours,
            UiStrings.eightHours,
        };


        // The values 1 to 8 match the eight labels, so value n shows hoursList[n - 1]; for
        // example, value 3 shows the third label.
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(8);
        numberPicker.setDisplayedValues(hoursList);

        // Read from the host activity's private preferences, so only a value stored by that same
        // activity is found. A result of 0 means nothing is stored, and the picker keeps its
        // minimum of 1.
        int selectedPick = sharedPreferences.getInt(
            PreferenceKeys.backgroundDelayPicker, 0);

        if (selectedPick != 0) {
            numberPicker.setValue(selectedPick);
        }

        // set PositiveButton message
        alertDialogBuilder.setPositiveButton(UiStrings.okLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The current value is passed as both the old and the new value, so the listener
                // cannot tell whether the user changed it.
                valueChangeListener.onValueChange(numberPicker, numberPicker.getValue(), numberPicker.getValue());

            }
        });

        // set NegativeButton message
        alertDialogBuilder.setNegativeButton(UiStrings.cancelLabel,
            new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // just dismiss

                }
            }
        );

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(numberPicker);

        return alertDialogBuilder.create();
    }
}
