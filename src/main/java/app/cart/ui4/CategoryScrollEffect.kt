package app.cart.ui4

/**
 * Moves the target item to offset zero. The target is used exactly as given.
 */
internal suspend fun CategoryScrollEffect(
    index: xu.h, target: Int
) {
    index.f(target, 0f)
}
