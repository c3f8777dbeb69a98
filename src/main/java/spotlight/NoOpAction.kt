package spotlight

/**
 * Default click action that ignores the clicked key.
 */
internal object NoOpAction : (Any) -> Unit {
    /**
     * A shared singleton, so the default keeps one identity across recompositions.
     */
    override fun invoke(p1: Any) {}
}
