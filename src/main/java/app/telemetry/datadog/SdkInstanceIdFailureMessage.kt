/*
 * Lazily supplies the message for halting SDK initialization without an instance ID.
 */
package app.telemetry.datadog

val SDK_INSTANCE_ID_FAILURE_MESSAGE = { "Cannot create SDK instance ID, stopping SDK initialization." }
