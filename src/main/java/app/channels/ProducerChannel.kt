package app.channels

import app.coroutines.CoroutineScope

/**
 * Combines CoroutineScope with SendChannel; awaitClose is declared as an extension on this type.
 */
public interface ProducerChannel<E> : CoroutineScope, SendChannel<E>
