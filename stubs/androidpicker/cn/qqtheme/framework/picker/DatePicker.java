// Stand-in for the date picker: a dialog with a title line and year, month and day wheels within a range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Picks a date between the range start and end. The month and day wheels follow the year and
 * month, keeping the selection where it still fits.
 */
public class DatePicker extends BasePicker {
    private int startYear = 2000, startMonth = 1, startDay = 1, endYear = 2050, endMonth = 12, endDay = 31;
    private int topPadding;
    private String title;
    private TextView titleView;
    private NumberPicker yearWheel, monthWheel, dayWheel;
    private OnYearMonthDayPickListener onDatePickListener;
    private OnWheelListener onWheelListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    /** Has no effect: the wheels always share the width. */
    public void setUseWeight(boolean useWeight) {
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    /** Has no effect: wheeling keeps the other wheels' selection where it still fits. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
    }

    public void setTitleText(String title) {
        this.title = title;
        if (titleView != null) titleView.setText(title);
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    /** The selected year; valid once shown. */
    public String getSelectedYear() {
        return pad(yearWheel.getValue());
    }

    public String getSelectedMonth() {
        return pad(monthWheel.getValue());
    }

    public String getSelectedDay() {
        return pad(dayWheel.getValue());
    }

    @Override
    View makeContent() {
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        yearWheel = wheel();
        monthWheel = wheel();
        dayWheel = wheel();
        fill(yearWheel, startYear, numbers(startYear, endYear), startYear);
        updateMonths();
        yearWheel.setOnValueChangedListener((wheel, old, value) -> {
            updateMonths();
            if (onWheelListener != null) onWheelListener.onYearWheeled(value - startYear, pad(value));
        });
        monthWheel.setOnValueChangedListener((wheel, old, value) -> {
            updateDays();
            if (onWheelListener != null) onWheelListener.onMonthWheeled(value - wheel.getMinValue(), pad(value));
        });
        dayWheel.setOnValueChangedListener((wheel, old, value) -> {
            if (onWheelListener != null) onWheelListener.onDayWheeled(value - wheel.getMinValue(), pad(value));
        });
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(0, topPadding, 0, 0);
        content.addView(titleView);
        content.addView(row(yearWheel, monthWheel, dayWheel));
        return content;
    }

    private void updateMonths() {
        int year = yearWheel.getValue();
        int min = year == startYear ? startMonth : 1;
        fill(monthWheel, min, numbers(min, year == endYear ? endMonth : 12), monthWheel.getValue());
        updateDays();
    }

    private void updateDays() {
        int year = yearWheel.getValue(), month = monthWheel.getValue();
        int min = year == startYear && month == startMonth ? startDay : 1;
        int max = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) max = Math.min(max, endDay);
        fill(dayWheel, min, numbers(min, max), dayWheel.getValue());
    }

    @Override
    void onConfirm() {
        onDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    /** Called as a wheel turns, with the index in the wheel and the zero-padded value. */
    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }
}
