/*
 * Saves the given session token into the use case's user session when invoked.
 */
package app.galdatro.saveaddress

private class SaveSessionTokenContinuation(
    private val useCase: SaveAddressUseCase,
    private val sessionToken: String
) {
    suspend operator fun invoke() {
        useCase.userSession.saveSessionToken(sessionToken)
    }
}
