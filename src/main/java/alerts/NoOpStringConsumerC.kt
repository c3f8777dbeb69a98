/*
 * The default CVV change callback for Content; it ignores the string it receives.
 */
package alerts

object NoOpStringConsumerC : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
