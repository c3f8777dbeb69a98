/*
 * Do-nothing default for CsatContent's onFeedbackChange; submitted survey data is discarded.
 */
package chat.ui

internal object NoOpRatingModelConsumer : (CustomerSatisfactionParam) -> Unit {
    override fun invoke(param: CustomerSatisfactionParam) {
    }
}
