/*
 * Singleton callback taking any List and a String; ignores both, returns Unit.
 */
package app.category.ui

internal object ListStringConsumerA : Function2<List<*>, String, Unit> {
    override fun invoke(p1: List<*>, p2: String) {}
}
