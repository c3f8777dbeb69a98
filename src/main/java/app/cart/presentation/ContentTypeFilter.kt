/*
 * Predicate that passes only content whose productId equals the value given at construction, so it
 * can be used as a lambda.
 */
package app.cart.presentation

import com.fendavel.shop.data.campaign.network.model.response.Content

class ContentTypeFilter(private val targetType: Int) : (Content) -> Boolean {
        override fun invoke(content: Content): Boolean {
            return content.productId == targetType
        }
    }
