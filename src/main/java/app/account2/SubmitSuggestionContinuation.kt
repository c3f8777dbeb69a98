/*
 * Posts product feedback and sets feedbackState to Success with the response message, or to Fail
 * with the error text.
 */
package app.account2

import com.fendavel.shop.data.product.network.model.param.FeedbackDataRequest
import app.state3.MessageResult

suspend fun submitSuggestionProduct(viewModel: AccountViewModel, request: FeedbackDataRequest) {
    viewModel.productRepository.postFeedbackData(request)
        .onSuccess {
            // A null body or null message becomes the text "null", not an empty string.
            viewModel.feedbackState.value = MessageResult.Success(it?.message.toString())
        }.onFailure {
            viewModel.feedbackState.value = MessageResult.Fail(it.message.orEmpty())
        }
}
