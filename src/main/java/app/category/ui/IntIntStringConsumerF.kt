/*
 * Singleton callback taking Int, Int, String; ignores them and returns Unit.
 */
package app.category.ui

internal object IntIntStringConsumerF : Function3<Int, Int, String, Unit> {
    override fun invoke(p1: Int, p2: Int, p3: String) {}
}
