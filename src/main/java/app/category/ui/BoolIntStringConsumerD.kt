/*
 * Stateless Boolean, Int, String callback whose invocation has no effect.
 */
package app.category.ui

internal object BoolIntStringConsumerD : Function3<Boolean, Int, String, Unit> {
    override fun invoke(p1: Boolean, p2: Int, p3: String) {}
}
