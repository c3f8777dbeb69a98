/*
 * Logs the user session out, then clears all stored app preferences.
 */
package app.register2

class LogoutCoroutine(private val viewModel: RegisterViewModel) {
    suspend fun run() {
        viewModel.userSession.logout()
        viewModel.preference.clear()
    }
}
