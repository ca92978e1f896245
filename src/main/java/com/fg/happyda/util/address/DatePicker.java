package com.fg.happyda.util.address;

import android.app.Activity;

/**
 * Year-month-day picker of the booking form.
 */
public class DatePicker extends cn.qqtheme.framework.picker.DatePicker {

    public DatePicker(Activity activity) {
        super(activity);
    }
}
