/*
 * Singleton callback taking Boolean, Int, String; ignores them and returns Unit.
 */
package app.category.ui

internal object BoolIntStringConsumerA : Function3<Boolean, Int, String, Unit> {
    override fun invoke(p1: Boolean, p2: Int, p3: String) {}
}
