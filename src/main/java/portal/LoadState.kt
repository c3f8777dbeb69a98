/*
 * Sealed hierarchy of five states, each built with a session id; Failed also takes a Throwable.
 */
package portal

sealed class LoadState {
    class Idle(sessionId: Int) : LoadState()
    class Loading(sessionId: Int) : LoadState()
    class Loaded(sessionId: Int) : LoadState()
    class Unloaded(sessionId: Int) : LoadState()
    class Failed(sessionId: Int, error: Throwable) : LoadState()
}
