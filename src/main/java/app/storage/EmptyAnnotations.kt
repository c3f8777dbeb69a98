/*
 * Annotations with an empty list; constructing it only calls storageManager.getConfig().
 */
package app.storage

import app.util5.StateBuilder

internal class EmptyAnnotations(storageManager: StateBuilder) : Annotations {
    @JvmField
    val annotations: Iterable<Any> = emptyList()

    init {
        storageManager.getConfig()
    }
}
