/*
 * Null-to-default conversions, number conversions and a few view helpers, each reachable from Java
 * as a static call through @JvmStatic. Most conversions fall back to 0, 0L, 0.0 or "" when the
 * input is null or cannot be parsed. The String parsers trim their input first. Formatting calls
 * the top-level functions in NumberExtensions, so both paths give the same dot-grouped text.
 */
package util

import android.content.res.Resources
import android.view.View
import com.google.android.material.snackbar.Snackbar
import java.util.Date
import kotlin.math.roundToLong

/** Null-safe conversions and small view helpers shared by the screens. */
object ValueUtils {
    @JvmStatic fun orZero(value: Int?): Int = value ?: 0
    @JvmStatic fun orZero(value: Long?): Long = value ?: 0L
    @JvmStatic fun orZero(value: Double?): Double = value ?: 0.0
    @JvmStatic fun orZero(value: Float?): Float = value ?: 0f
    @JvmStatic fun orZeroAmount(value: Double?): Double = value ?: 0.0
    @JvmStatic fun orEmpty(value: String?): String = value ?: ""
    @JvmStatic fun orEmpty(value: Long?): Long = value ?: 0L
    @JvmStatic fun orDefault(value: Int?): Int = value ?: 0

    @JvmStatic fun toInt(value: Int?): Int = value ?: 0
    @JvmStatic fun <T> toArrayList(list: List<T>?): ArrayList<T> = ArrayList(list.orEmpty())
    /**
     * Number.toInt truncates toward zero, so 9.99 becomes 9.
     */
    @JvmStatic fun intOrZero(value: Number?): Int = value?.toInt() ?: 0
    @JvmStatic fun intOrZero(value: String?): Int = toIntOrZero(value)
    @JvmStatic fun toIntOrZero(input: Number?): Int = input?.toInt() ?: 0
    /**
     * Gives 0 for null, blank or non-numeric text. It is built on toIntOrNull, so decimal text is
     * truncated.
     */
    @JvmStatic fun toIntOrZero(input: String?): Int = toIntOrNull(input) ?: 0
    @JvmStatic fun toIntValue(value: Number?): Int = value?.toInt() ?: 0
    @JvmStatic fun toIntValue(value: String?): Int = toIntOrZero(value)
    /**
     * Tries Int parsing first and falls back to truncating a Double. Examples: " 12 " gives 12,
     * "12.9" gives 12, "-3.5" gives -3 and "abc" gives null. Text out of Int range, such as
     * "3000000000", fails toIntOrNull, is parsed as a Double and is clamped by toInt to
     * Int.MAX_VALUE.
     */
    @JvmStatic fun toIntOrNull(value: String?): Int? =
        value?.trim()?.let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() }
    @JvmStatic fun toIntOrNull(value: Number?): Int? = value?.toInt()
    @JvmStatic fun toIntegerOrNull(value: String?): Int? = toIntOrNull(value)
    @JvmStatic fun customerIdToInt(value: String?): Int = toIntOrZero(value)
    @JvmStatic fun customerIdToInt(value: Int?): Int = value ?: 0
    @JvmStatic fun intFromDouble(value: Double?): Int = value?.toInt() ?: 0
    @JvmStatic fun doubleOrZero(value: Number?): Double = value?.toDouble() ?: 0.0
    @JvmStatic fun doubleOrZero(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0
    @JvmStatic fun toDoubleOrZero(input: Number?): Double = input?.toDouble() ?: 0.0
    @JvmStatic fun toDoubleOrZero(input: String?): Double = input?.trim()?.toDoubleOrNull() ?: 0.0
    @JvmStatic fun toDoubleValue(value: Number?): Double = value?.toDouble() ?: 0.0
    @JvmStatic fun toDoubleValue(value: String?): Double = doubleOrZero(value)
    @JvmStatic fun toLongOrZero(input: Number?): Long = input?.toLong() ?: 0L
    @JvmStatic fun toLongOrZero(input: String?): Long = input?.trim()?.toLongOrNull() ?: 0L
    /**
     * Truncates, so 2.7f becomes 2.
     */
    @JvmStatic fun toQuantity(value: Float): Int = value.toInt()
    /**
     * Uses Math.round semantics: 2.5 becomes 3 and -2.5 becomes -2. A NaN input throws
     * IllegalArgumentException.
     */
    @JvmStatic fun toRounded(value: Double): Long = value.roundToLong()
    @JvmStatic fun toIdString(value: Int?): String = (value ?: 0).toString()
    @JvmStatic fun count(value: Int): Int = value
    @JvmStatic fun toCount(value: Int): Int = value
    @JvmStatic fun wrap(value: Int): Int = value
    @JvmStatic fun normalize(value: Int): Int = value

    /** A whole amount as an Int, otherwise as a Double: "10000.0" -> 10000, "2.5" -> 2.5. */
    @JvmStatic fun convertDecimalOrInt(value: String?): Number {
        // Null, blank or non-numeric text becomes 0.0, which then narrows to the Int 0.
        val number = value?.trim()?.toDoubleOrNull() ?: 0.0
        // A zero remainder modulo 1.0 marks a whole value. " 42.0 " gives the Int 42, while "2.50"
        // gives the Double 2.5.
        return if (number % 1.0 == 0.0) number.toInt() else number
    }

    /**
     * Gives the same text as formatNumber: 1234567 becomes "1.234.567" and 2.5 becomes "2,5".
     */
    @JvmStatic fun format(value: Number?): String = formatNumber(value)
    @JvmStatic fun formatNumber(value: Number?): String = util.formatNumber(value)
    @JvmStatic fun formatPrice(value: Number?): String = util.formatPrice(value)

    /**
     * A null stays null; it does not become the epoch.
     */
    @JvmStatic fun toDate(value: Long?): Date? = value?.let { Date(it) }

    /** An epoch time in milliseconds, 0 when absent. */
    @JvmStatic fun toTimeMillis(value: Long?): Long = value ?: 0L
    @JvmStatic fun toEpochMillis(value: Long?): Long = value ?: 0L

    /**
     * Uses the system display density, not an activity's. At density 2.75, 10dp gives 27.5,
     * truncated to 27.
     */
    @JvmStatic fun toPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** Shows [message] in a snackbar over [view]; nothing when there is no view. */
    @JvmStatic fun showMessage(view: View?, message: String) {
        // Shows a short snackbar. A null view shows nothing and does not fail.
        if (view != null) Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }
    /**
     * A throwable with a null message still shows a snackbar, with empty text.
     */
    @JvmStatic fun showError(view: View?, error: Throwable) = showMessage(view, error.message.orEmpty())
    @JvmStatic fun showErrorSnackbar(view: View?, error: Throwable) = showError(view, error)
}
