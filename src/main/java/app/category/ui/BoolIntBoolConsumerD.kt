/*
 * Singleton callback taking Boolean, Int, Boolean; ignores all three and returns Unit.
 */
package app.category.ui

internal object BoolIntBoolConsumerD : Function3<Boolean, Int, Boolean, Unit> {
    override fun invoke(p1: Boolean, p2: Int, p3: Boolean) {}
}
