package app.channels

/**
 * Sending half of a channel, where close takes an optional cause that defaults to null and
 * invokeOnClose is the hook awaitClose uses.
 */
public interface SendChannel<in E> {
    public val isClosedForSend: Boolean
    public fun close(cause: Throwable? = null): Boolean
    public suspend fun send(element: E)
    public fun trySend(element: E): Any
    public fun invokeOnClose(handler: InvokeOnCloseHandler)
}
