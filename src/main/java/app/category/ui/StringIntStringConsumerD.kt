/*
 * Singleton callback taking String, Int, String; ignores them and returns Unit.
 */
package app.category.ui

internal object StringIntStringConsumerD : Function3<String, Int, String, Unit> {
    override fun invoke(p1: String, p2: Int, p3: String) {}
}
