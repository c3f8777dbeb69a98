package util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun Float?.orZero(): Float = this ?: 0f

/** Groups thousands with dots, as the app shows amounts: 10000 -> "10.000". */
internal fun formatNumber(value: Number?): String {
    val symbols = DecimalFormatSymbols(Locale("id", "ID")).apply {
        groupingSeparator = '.'
        decimalSeparator = ','
    }
    return DecimalFormat("#,##0.##", symbols).format(value ?: 0)
}

/** A price in rupiah as the app shows it: 10000 -> "Rp10.000". */
fun formatPrice(value: Number?): String = "Rp" + formatNumber(value)

@JvmName("formatPriceOf")
fun Number?.formatPrice(): String = formatPrice(this)

/** A price held as text ("10000" or "10000.0"); text that is no number shows as Rp0. */
fun formatPrice(value: String?): String = formatPrice(value?.trim()?.toDoubleOrNull())

@JvmName("formatPriceOfText")
fun String?.formatPrice(): String = formatPrice(this)
