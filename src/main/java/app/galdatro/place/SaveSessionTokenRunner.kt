/*
 * Stores the given token in the view model's user session each time run is called.
 */
package app.galdatro.place

internal class SaveSessionTokenRunner(
    private val viewModel: EditModeSearchPlaceViewModel,
    private val token: String
) {
    suspend fun run() {
        viewModel.userSession.saveSessionToken(token)
    }
}
