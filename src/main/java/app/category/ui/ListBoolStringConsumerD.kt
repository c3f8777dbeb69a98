/*
 * Singleton callback taking any List, a Boolean and a String; does nothing.
 */
package app.category.ui

internal object ListBoolStringConsumerD : Function3<List<*>, Boolean, String, Unit> {
    override fun invoke(p1: List<*>, p2: Boolean, p3: String) {}
}
