/*
 * Events the sheet reports: dismissal by its button and disposal of its effect.
 */
package app.login2

sealed class ProminentDisclosureEvent {
    object DismissEvent : ProminentDisclosureEvent()
    object DisposeEvent : ProminentDisclosureEvent()
}
