/*
 * The default expiry change callback for Content; it ignores the string it receives.
 */
package alerts

object NoOpStringConsumerB : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
