package app.cart.ui3

/**
 * Do-nothing Int callback, used as TabsContent's default onSelect handler.
 */
object IgnoreIndexAction : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
