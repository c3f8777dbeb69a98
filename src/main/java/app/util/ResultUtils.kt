package app.util

object ResultUtils {
    /** Brings a local number ("08...", "628...") into the "+62..." international form; others pass unchanged. */
    fun formatPhoneNumber(phoneNumber: String): String = when {
        phoneNumber.startsWith("628") -> "+$phoneNumber"
        phoneNumber.startsWith("08") -> "+62" + phoneNumber.removePrefix("0")
        else -> phoneNumber
    }
}
