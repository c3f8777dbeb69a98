/*
 * Singleton AlertEvent callback that ignores the event it receives entirely.
 */
package app.payment.ui

import alerts.AlertEvent

internal object NoOpResultCallback : (AlertEvent) -> Unit {
    override fun invoke(result: AlertEvent) {}
}
