/*
 * Holds an event callback that ignores every AlertEvent, usable as a default.
 */
package app.activitysheet

import alerts.AlertEvent

val NoOpEventHandler: (AlertEvent) -> Unit = { }
