/*
 * Stateless List-and-String callback with an empty body, so calls have no effect.
 */
package app.category.ui

internal object ListStringConsumerH : Function2<List<*>, String, Unit> {
    override fun invoke(p1: List<*>, p2: String) {}
}
