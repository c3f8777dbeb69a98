/*
 * Creates the shared UTC SimpleDateFormat at class load from app string resources, so
 * CommonUtils.application must be set first; otherwise the static initializer fails with
 * ExceptionInInitializerError.
 */
package androidutil;

import com.fendavel.shop.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormats {
    public static final SimpleDateFormat utcDateFormat;

    static {
        new SimpleDateFormat(CommonUtils.getAppString(R.string.qiscus_date_format), Locale.getDefault());
        new SimpleDateFormat(CommonUtils.getAppString(R.string.qiscus_hour_format), Locale.getDefault());
        utcDateFormat =
                new SimpleDateFormat(CommonUtils.getAppString(R.string.qiscus_sdf_format), Locale.getDefault());
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
}
