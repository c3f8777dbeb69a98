/*
 * Function object that matches a Content by product id, usable as a collection predicate.
 */
package app.cart.presentation

import com.fendavel.shop.data.campaign.network.model.response.Content

class ContentIdMatcher(private val id: Int) : (Content) -> Boolean {

    override fun invoke(content: Content): Boolean {
        return content.productId == id
    }
}
