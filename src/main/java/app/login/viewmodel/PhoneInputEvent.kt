/*
 * Phone-entry events, each carrying the raw text or number as a String.
 */
package app.login.viewmodel

sealed class PhoneInputEvent {

    class Input(val input: String) : PhoneInputEvent()
    class SubmitPhone(val phoneNumber: String) : PhoneInputEvent()
    class ValidatePhone(val phoneNumber: String) : PhoneInputEvent()

}
