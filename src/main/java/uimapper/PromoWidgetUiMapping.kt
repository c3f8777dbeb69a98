/*
 * Copies the data fields of a promo widget response, one for one, into the UI model.
 */
package uimapper

import app.customer.address.PromoWidgetUiModel
import com.fendavel.shop.data.campaign.network.model.response.PromoWidgetResponse

fun PromoWidgetResponse.toPromoWidgetUiModel(): PromoWidgetUiModel = PromoWidgetUiModel(
    id = data.id,
    title = data.title,
    description = data.description,
    thumbnailURL = data.thumbnailURL,
    backgroundImageURL = data.backgroundImageURL,
    link = data.link,
)
