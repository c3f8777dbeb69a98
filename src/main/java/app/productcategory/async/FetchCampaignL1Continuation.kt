/*
 * Loads campaign categories for the selected address's location. On success it publishes a success
 * state whose initial index points at the campaign matching categoryId; on failure it publishes a
 * failure state.
 */
package app.productcategory.async

import util.ValueUtils

internal suspend fun ProductCategoryViewModel.fetchCampaignL1(isSuperProduct: Boolean, categoryId: Int) {
    val selectedAddress = userSession.getSelectedAddress()
    // Super products use the address's megahub location id and other products use its plain
    // location id; both are converted with toIntOrZero.
    val locationId: Int = if (isSuperProduct) {
        ValueUtils.toIntOrZero(selectedAddress?.locationMegahubId)
    } else ValueUtils.toIntOrZero(selectedAddress?.locationId)
    fetchCampaignListUseCase.fetchCampaigns(locationId).fold(
        onSuccess = { list ->
            // First match wins: (parent index, child index), child index is -1 when the parent itself matches
            val selectedIndex = run outer@{
                // Parents are scanned in order, and the first match ends the search. For example,
                // a match in list[2].categoryChilds[1] yields 2 to 1.
                list.forEachIndexed { index, data ->
                    if (data.flashSaleDetailId == categoryId) {
                        return@outer index to -1
                    }
                    val childList = data.categoryChilds ?: emptyList()
                    childList.toList().forEachIndexed { innerIndex, categoryChild ->
                        if (categoryChild?.flashSaleDetailId == categoryId) {
                            return@outer index to innerIndex
                        }
                    }
                }
                // With no match the first category is selected. Only the parent index is used
                // below.
                0 to -1
            }

            pageState.value = CategoriesLoadState.Success(
                categories = list,
                initialCategoryIndex = selectedIndex.first
            )
        },
        onFailure = { t ->
            pageState.value = CategoriesLoadState.Fail(t)
        }
    )
}
