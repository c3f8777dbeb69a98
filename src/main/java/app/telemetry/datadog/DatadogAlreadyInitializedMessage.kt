/*
 * Lazily supplies the message for a repeated Datadog library initialization.
 */
package app.telemetry.datadog

val DATADOG_ALREADY_INITIALIZED_MESSAGE = { "The Datadog library has already been initialized." }
