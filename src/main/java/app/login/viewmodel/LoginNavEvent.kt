/*
 * Login-screen events: idle, or a message carried by NavigateTo or ShowError.
 */
package app.login.viewmodel

sealed class LoginNavEvent {
    object Idle : LoginNavEvent()
    class NavigateTo(val message: String) : LoginNavEvent()
    class ShowError(val message: String) : LoginNavEvent()

}
