// Stand-in for the option picker: a dialog with one wheel of options.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

/**
 * Picks one of the given options.
 */
public class OptionPicker extends BasePicker {
    private final String[] items;
    private NumberPicker wheel;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = items;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    View makeContent() {
        wheel = wheel();
        fill(wheel, 0, items, 0);
        return wheel;
    }

    @Override
    void onConfirm() {
        listener.onOptionPicked(wheel.getValue(), items[wheel.getValue()]);
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
