package app.picker

import showcase.EmptyShowcase

/**
 * Default no-op callback of type `(EmptyShowcase) -> Unit`.
 */
object AtomKindCallback {
    /**
     * One shared empty lambda, so the default is the same object on every call.
     */
    val instance: (EmptyShowcase) -> Unit = { }
}
