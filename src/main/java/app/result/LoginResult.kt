/*
 * Login outcome states, where Success carries no data and Fail holds a message.
 */
package app.result

sealed class LoginResult {
    object Loading : LoginResult()
    object Idle : LoginResult()
    object Success : LoginResult()
    data class Fail(val message: String) : LoginResult()
}
