/*
 * Stateless Boolean, Int, Boolean callback whose invocation has no effect.
 */
package app.category.ui

internal object BoolIntBoolConsumerG : Function3<Boolean, Int, Boolean, Unit> {
    override fun invoke(p1: Boolean, p2: Int, p3: Boolean) {}
}
