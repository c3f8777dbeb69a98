package spotlight

/**
 * Default outside-click callback that ignores the clicked key.
 */
internal object NoOpCallback : (Any) -> Unit {
    /**
     * A shared singleton, so the default keeps one identity across recompositions.
     */
    override fun invoke(p1: Any) {}
}
