/*
 * Input must match the pattern exactly up to the literal Z; fractional seconds or an offset such
 * as +04:00 make parse fail, and the text is returned unchanged.
 */
package com.data.uber.goods.driver.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Turns the backend's UTC timestamps into the text the screens show, in the device's time zone.
 */
public class DateTimeHelper {

    /** "2024-05-01T09:30:00Z" gives e.g. "01 May 2024, 09:30 AM"; text it can't read comes back as is. */
    public String serverDateToDisplayDate(String createdAt) {
        SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        server.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Month names and AM/PM follow the default locale, which LocaleHelper changes.
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(server.parse(createdAt));
        } catch (ParseException e) {
            return createdAt;
        }
    }
}
