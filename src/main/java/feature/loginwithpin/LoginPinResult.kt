/*
 * Success carries the entered pin and phone number, and Fail carries an error message.
 */
package feature.loginwithpin

sealed class LoginPinResult {
    data class Success(
        val pin: String,
        val phoneNumber: String
    ) : LoginPinResult()

    data class Fail(
        val errorMessage: String
    ) : LoginPinResult()
}
