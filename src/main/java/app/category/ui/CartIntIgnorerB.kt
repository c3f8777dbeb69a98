package app.category.ui

/**
 * Accepts an Int position and does nothing with it on any call.
 */
internal object CartIntIgnorerB : (Int) -> Unit {
    override fun invoke(position: Int) {}
}
