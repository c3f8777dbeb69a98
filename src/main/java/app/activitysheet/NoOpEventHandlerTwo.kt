/*
 * Holds a second event callback that ignores every AlertEvent it receives.
 */
package app.activitysheet

import alerts.AlertEvent

val NoOpEventHandlerTwo: (AlertEvent) -> Unit ={
    /* no-op */
}
