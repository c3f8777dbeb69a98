/*
 * Lists four network failure kinds, in declaration order.
 */
package app.activitysheet

enum class NetworkErrorType {
    CONNECTION_FAILURE,
    INTERNAL_SERVER_ERROR,
    TIMEOUT,
    MAINTENANCE_MODE,
}
