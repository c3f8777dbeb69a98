/*
 * Saves the given session token into the view model's user session.
 */
package app.galdatro.place

suspend fun SearchPlaceViewModel.searchPlaceSaveSessionToken(sessionToken: String) {
    userSession.saveSessionToken(sessionToken)
}
