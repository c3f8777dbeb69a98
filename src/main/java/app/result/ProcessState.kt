/*
 * Internal state with initial, loading and done cases but no failure case.
 */
package app.result

internal sealed class ProcessState {
    object Initial : ProcessState()
    object Loading : ProcessState()
    object Done : ProcessState()
}
