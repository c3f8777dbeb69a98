/*
 * Singleton three-argument callback (Boolean, Int, Boolean) with an empty body.
 */
package app.category.ui

internal object BoolIntBoolConsumerJ : Function3<Boolean, Int, Boolean, Unit> {
    override fun invoke(p1: Boolean, p2: Int, p3: Boolean) {}
}
