package app.picker

/**
 * Default no-op callback of type `(Boolean) -> Unit`.
 */
object NoOpBooleanCallback {
    /**
     * One shared empty lambda, so the default is the same object on every call.
     */
    val instance: (Boolean) -> Unit = { }
}
