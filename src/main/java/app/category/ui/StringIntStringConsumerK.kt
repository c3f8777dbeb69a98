/*
 * Stateless String, Int, String callback whose invocation has no effect.
 */
package app.category.ui

internal object StringIntStringConsumerK : Function3<String, Int, String, Unit> {
    override fun invoke(p1: String, p2: Int, p3: String) {}
}
