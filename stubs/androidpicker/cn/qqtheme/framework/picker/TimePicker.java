// Stand-in for the time picker: a dialog with an hour wheel and a minute wheel, 24-hour.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

/**
 * Picks hour and minute. The range limits the hours only; minutes always run 00-59.
 */
public class TimePicker extends BasePicker {
    public static final int HOUR_24 = 24;
    private int startHour = 0, endHour = 23, hour, minute;
    private boolean cycle = true;
    private NumberPicker hourWheel, minuteWheel;
    private OnTimePickListener listener;

    /** Only HOUR_24 is supported. */
    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    /** Has no effect: the wheels always share the width. */
    public void setUseWeight(boolean useWeight) {
    }

    public void setCycleDisable(boolean cycleDisable) {
        cycle = !cycleDisable;
    }

    public void setRangeStart(int startHour, int startMinute) {
        this.startHour = startHour;
    }

    public void setRangeEnd(int endHour, int endMinute) {
        this.endHour = endHour;
    }

    public void setSelectedItem(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    /** Has no effect: there is no top line. */
    public void setTopLineVisible(boolean topLineVisible) {
    }

    /** Has no effect: the wheels keep their own padding. */
    public void setTextPadding(int textPadding) {
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    View makeContent() {
        hourWheel = wheel();
        minuteWheel = wheel();
        fill(hourWheel, startHour, numbers(startHour, endHour), hour);
        fill(minuteWheel, 0, numbers(0, 59), minute);
        hourWheel.setWrapSelectorWheel(cycle);
        minuteWheel.setWrapSelectorWheel(cycle);
        return row(hourWheel, minuteWheel);
    }

    @Override
    void onConfirm() {
        listener.onTimePicked(pad(hourWheel.getValue()), pad(minuteWheel.getValue()));
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
