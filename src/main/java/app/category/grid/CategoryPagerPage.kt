/*
 * Renders one pager page per category, building content only for pages within one position of the
 * shared current page index. Each rendered page gets a sub-category view model from a store chosen
 * by the category id, tells it which category is selected, and shows the category body. The body's
 * pager-refresh callback copies the banner state with a new shouldShow flag and writes it to both
 * the observable holder and the plain field.
 */
package app.category.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import category.CategoryState
import category.ProductCategoryViewModel
import category.SubCategoryViewModel
import com.fendavel.shop.data.product.model.CategoryDataModel
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel
import app.overlay.ImmutableData
import util.orZero

class CategoryPagerPage(
    private val pageState: Ref.IntRef,
    private val state: CategoryState.Success?,
    private val viewModel: ProductCategoryViewModel,
    private val onCategoryClick: (CategoryDataModel) -> Unit,
    private val onRefresh: () -> Unit,
    private val onPageChange: (Int) -> Unit
) {
    @Composable
    operator fun invoke(pager: xu.f_2, page: Int) {
        // With current page 2, pages 1, 2 and 3 render, while page 4 returns with no content.
        val shouldRender = abs(pageState.element - page) <= 1
        if (!shouldRender) return

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null state yields an empty list, so indexing throws for every page.
            val category = (state?.categories ?: emptyList())[page]
            val categoryId = category.getCategoryId().orZero()
            // Pages whose categories share an id share one store and so one sub-category view
            // model.
            val storeOwner = viewModel.storeFor(categoryId)
            val skipBeforeCraftedAt = getViewModel<SubCategoryViewModel>(owner = storeOwner)

            // Pass selected category to sub-category VM
            skipBeforeCraftedAt.viewModelScope.launch(skipBeforeCraftedAt.dispatchers.io()) {
                skipBeforeCraftedAt.selectCategory(category)
            }

            CategoryBody(
                categoryState = ImmutableData(category),
                onCategoryClick = onCategoryClick,
                refreshPage = onRefresh,
                callRefreshPage = onPageChange,
                refreshPager = { refresh ->
                    val newState = viewModel.bannerState.copy(shouldShow = refresh)
                    viewModel.bannerStateData.value = newState
                    viewModel.bannerState = newState
                }
            )
        }
    }
}
