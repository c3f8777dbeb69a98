/*
 * Singleton three-argument callback (Boolean, Int, String) with an empty body.
 */
package app.category.ui

internal object BoolIntStringConsumerG : Function3<Boolean, Int, String, Unit> {
    override fun invoke(p1: Boolean, p2: Int, p3: String) {}
}
