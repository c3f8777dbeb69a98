package app.util2

/** Checks the phone numbers typed on the login screen: mobile numbers as 08..., 628... or +628.... */
object PhoneNumberUtils {
    private val mobileNumber = Regex("^(\\+62|62|0)8\\d{7,11}$")

    fun isValid(phone: String): Boolean = mobileNumber.matches(phone.trim())
}
