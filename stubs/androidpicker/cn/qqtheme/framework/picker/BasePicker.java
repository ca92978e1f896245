// Stand-in base of the pickers: an AlertDialog with Cancel and OK around wheels built in code.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * A picker dialog; OK hands the wheels' values to onConfirm.
 */
abstract class BasePicker {
    final Activity activity;
    private int gravity = Gravity.CENTER;
    private boolean canceledOnTouchOutside = true;

    BasePicker(Activity activity) {
        this.activity = activity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    abstract View makeContent();

    abstract void onConfirm();

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(makeContent())
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> onConfirm()).create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.getWindow().setGravity(gravity);
        dialog.show();
    }

    NumberPicker wheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return wheel;
    }

    /** The wheels side by side, sharing the width. */
    LinearLayout row(View... wheels) {
        LinearLayout row = new LinearLayout(activity);
        for (View wheel : wheels) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    /** Shows labels for the values min, min + 1, ... and selects value, kept within that range. */
    static void fill(NumberPicker wheel, int min, String[] labels, int value) {
        int max = min + labels.length - 1;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(min, Math.min(value, max)));
    }

    /** The values min..max, zero-padded to two digits. */
    static String[] numbers(int min, int max) {
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) labels[i] = pad(min + i);
        return labels;
    }

    static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
