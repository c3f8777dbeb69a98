package tracking

import analytics.CommonPropertyModel
import analytics.branch.BranchParams

/** The params of a view_item_list event: the page data, the list's path and its items. */
class ViewItemListParamsBuilder(
    private val data: CommonPropertyModel,
    private val itemList: String,
    private val items: Array<HashMap<String, Any>>
) : (BranchParams) -> Unit {
    override fun invoke(params: BranchParams) {
        params.putAnalyticsData(data)
        params.item_list = itemList
        params.items = items
    }
}
