/*
 * Singleton three-argument callback (Int, Int, String) with an empty body.
 */
package app.category.ui

internal object IntIntStringConsumerM : Function3<Int, Int, String, Unit> {
    override fun invoke(p1: Int, p2: Int, p3: String) {}
}
