// Stand-in backend (see ShopBackend.kt): whether the app may ask the customer for a store review.
package backend

import com.fendavel.shop.data.customer.network.model.response.ReviewPromptDataResponse
import com.fendavel.shop.data.customer.network.model.response.ReviewPromptResponse
import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse

/** GET oms/v1/is-apps-reviewable: reviewable once the customer has a completed order. */
internal fun ShopBackend.appsReviewable(customer: JsonObject): MockResponse =
    json(200, tree(ReviewPromptResponse(ReviewPromptDataResponse(orders(customer).any { it.text("status") == "Completed" }))))
