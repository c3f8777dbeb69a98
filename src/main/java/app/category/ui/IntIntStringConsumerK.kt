/*
 * Stateless Int, Int, String callback whose invocation has no effect.
 */
package app.category.ui

internal object IntIntStringConsumerK : Function3<Int, Int, String, Unit> {
    override fun invoke(p1: Int, p2: Int, p3: String) {}
}
