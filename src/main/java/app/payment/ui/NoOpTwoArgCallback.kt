/*
 * Singleton callback taking a String and CallbackPayload, ignoring both arguments.
 */
package app.payment.ui

internal object NoOpTwoArgCallback : (String, CallbackPayload) -> Unit {
    override fun invoke(path: String, kind: CallbackPayload) {}
}
