/*
 * Constructing the object is all a caller does: the EditText is looked up first, then the dialog
 * is shown with this object as its listener, so the field is set before any date can come back.
 */
package com.data.uber.goods.driver.app.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Locale;

/**
 * Shows a date picker opened on today and writes the picked date, as yyyy-MM-dd, into the
 * activity's EditText with the given id.
 */
public class DatePickerClass implements DatePickerDialog.OnDateSetListener {
    private final EditText editText;

    public DatePickerClass(Activity activity, int viewId) {
        editText = activity.findViewById(viewId);
        Calendar today = Calendar.getInstance();
        // Calendar.getInstance uses the device's default time zone, so "today" is the local day.
        new DatePickerDialog(activity, this, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month counts from 0
        editText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
    }
}
