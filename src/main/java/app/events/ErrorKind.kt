/*
 * Lists the error categories that EventBus delivers to its subscribers.
 */
package app.events

enum class ErrorKind {
    CONNECTION_FAILURE,
    INTERNAL_SERVER_ERROR,
    TIMEOUT,
    MAINTENANCE_MODE,
    UNAUTHORIZED
}
