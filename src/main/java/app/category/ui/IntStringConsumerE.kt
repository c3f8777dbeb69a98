/*
 * Singleton callback taking an Int and a String; ignores both, returns Unit.
 */
package app.category.ui

internal object IntStringConsumerE : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {}
}
