package app.shop.mapper

import app.loyalty.model.WidgetTabModel
import com.fendavel.shop.data.loyalty.network.model.response.LoyaltyTabsItem

/** The extension form the loyalty view model calls; the mapping is ModelMappers.toLoyaltyTabModel. */
fun LoyaltyTabsItem.toDomain(): WidgetTabModel = ModelMappers.toLoyaltyTabModel(this)
