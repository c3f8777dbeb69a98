/*
 * Draws one category tab whose selection is read from a shared IntRef rather than from Compose
 * state. On click it clears the cart product ids and resets the event LiveData to idle. It then
 * either routes the tap through runIfLoggedIn with a ShowCategoryContent action or moves the pager
 * directly. Finally it pushes the tab's category id and flash-sale id into the view model.
 */
package app.cart.ui4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import palette.ColorPalette
import app.productcategory.async.CategoriesLoadState
import app.productcategory.async.CategoryAction
import app.productcategory.async.ProductCategoryViewModel
import app.productcategory.async.ProductsLoadState
import com.fendavel.shop.data.product.model.CategoryDataModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lazylayout.CategoryPagerState
import theme.ThemeAccess
import theme.ThemeColors
import theme.Typography2

@Composable
fun CategoryItemCard(
    currentPositionRef: Ref.IntRef,
    index: Int,
    viewModel: ProductCategoryViewModel,
    successState: CategoriesLoadState.CategoriesLoadSuccess,
    scope: CoroutineScope,
    model: CategoryDataModel,
    isLoading: State<Boolean>,
    pagerState: CategoryPagerState,
    onActionResult: (CategoryAction) -> Unit
) {
    // Selection is evaluated only during composition; writing the ref in onClick does not by
    // itself recompose the tab.
    val isSelected = currentPositionRef.element == index
    Tab(
        selected = isSelected,
        onClick = {
            viewModel.cartProductIds.clear()
            viewModel.uiEventLiveData.value =
                ProductsLoadState.ProductsIdle

            val category =
                successState.categories.getOrNull(index)
            if (category != null) {
                val pickupPoint = category.isTwentyOne
                // isTwentyOne is read from successState's category at this index, not from model.
                // A null value counts as true here, so only an explicit false or an ongoing load
                // takes the direct pager path.
                if (pickupPoint != false && !isLoading.value) {
                    val categoryAction =
                        CategoryAction.ShowCategoryContent(
                            index
                        )
                    viewModel.runIfLoggedIn(
                        true,
                        categoryAction
                    ) {
                        onActionResult(CategoryAction.ShowCategoryContent(index))
                        Unit
                    }
                } else {
                    currentPositionRef.element =
                        index

                    // Scrolling the pager suspends, so it is launched in the supplied scope rather
                    // than run inside the click handler.
                    scope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                }

                model.categoryId?.let {
                    viewModel.setSelectedCategoryId(
                        categoryId = it.toInt()
                    )
                }

                model.flashSaleDetailId?.let {
                    val currentId =
                        it.toInt()
                    val snapshotStateId =
                        viewModel.selectedSuperCategoryIdLiveData.value
                    // The LiveData is written only when the id differs, so observers are not
                    // notified again with an unchanged value.
                    if (snapshotStateId == null || currentId != snapshotStateId) {
                        viewModel.selectedSuperCategoryIdLiveData.value =
                            currentId
                    }
                }
            }
        },
        text = {
            ThemeAccess.typography()
            Text(
                text = model.categoryName ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = Typography2.regularHeadline
            )
        },
        selectedContentColor = ThemeColors.selectedContainer,
        unselectedContentColor = ColorPalette.chipLabel
    )
}
