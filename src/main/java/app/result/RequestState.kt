/*
 * Internal request state with four cases that carry no data and no failure case.
 */
package app.result

internal sealed class RequestState {
    object Initial : RequestState()
    object Loading : RequestState()
    object Idle : RequestState()
    object Done : RequestState()
}
