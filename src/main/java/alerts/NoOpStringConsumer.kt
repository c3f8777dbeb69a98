/*
 * The default card number change callback for Content; it ignores the string it receives.
 */
package alerts

object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
