package app.analytics.events

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

/** The product page's openScreen payload for the primary (Firebase) tracker: the page analytics. */
class OpenScreenPrimaryEvent(private val model: CommonPropertyModel) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) = params.putAnalyticsData(model)
}

/** The same openScreen payload for the secondary (Mixpanel) tracker. */
class OpenScreenSecondaryEvent(private val model: CommonPropertyModel) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) = params.putAnalyticsData(model)
}

/** The product page's favorite payload for the primary tracker: the page analytics. */
class FavoritePrimaryEvent(private val model: CommonPropertyModel) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) = params.putAnalyticsData(model)
}

/** The same favorite payload for the secondary tracker. */
class FavoriteSecondaryEvent(private val model: CommonPropertyModel) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) = params.putAnalyticsData(model)
}

/** add_to_cart for the primary tracker: the page analytics, the list the item was added from, the items. */
class AddToCartPrimaryEvent(
    private val model: CommonPropertyModel,
    private val itemList: String,
    private val items: Array<HashMap<String, Any?>>
) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(model)
        params.item_list = itemList
        @Suppress("UNCHECKED_CAST")
        params.items = items as Array<HashMap<String, Any>>
    }
}

/** The same add_to_cart payload for the secondary tracker. */
class AddToCartSecondaryEvent(
    model: CommonPropertyModel,
    itemList: String,
    items: Array<HashMap<String, Any?>>
) : (BranchParams) -> Unit by AddToCartPrimaryEvent(model, itemList, items)
