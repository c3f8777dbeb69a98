/*
 * Singleton single-Int callback that ignores its argument and returns Unit.
 */
package app.category.ui

internal object IntConsumerL : Function1<Int, Unit> {
    override fun invoke(p1: Int) {}
}
