/*
 * Possible states of a login attempt, starting from Idle.
 */
package feature.loginwithpin

sealed class LoginState {
    object Idle : LoginState()
    object Loading : LoginState()
    object Success : LoginState()
    data class Fail(val errorMessage: String) : LoginState()
}
