package app.picker

/**
 * Default no-op callback of type `(String) -> Unit`.
 */
object AtomStringCallback {
    /**
     * One shared empty lambda, so the default is the same object on every call.
     */
    val instance: (String) -> Unit = { }
}
