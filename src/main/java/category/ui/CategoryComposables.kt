/*
 * Two composables react to category screen state. CategoryContent shows a modal bottom sheet
 * listing a category's children. A tap dismisses the sheet and stores the chosen child in the
 * SubCategoryViewModel, in both its LiveData and its plain state field. ErrorState shows an
 * overlay or banner message for a favorite result flagged for a toast, then calls onRetry.
 */
package category.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStoreOwner
import app.message.MessageOverlay
import app.activitysheet.ModalBottomSheetWrapper
import category.BottomSheetState
import category.FavoriteState
import category.SubCategoryEvent
import category.SubCategoryViewModel
import product.ui.model.SubCategoryDataModel
import app.display.BottomSheet
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.getViewModel

@Composable
fun CategoryContent(
    state: BottomSheetState?,
    onDismiss: () -> Unit,
    storeProvider: () -> ViewModelStoreOwner,
) {
    if (state != null) {
        // The sheet shows only when the state asks for it and a category is present. A null state
        // renders nothing at all.
        val shouldShow = state.shouldShow && state.category != null

        ModalBottomSheetWrapper(
            show = shouldShow,
            onDismiss = { onDismiss() },
            contentUI = {
            val viewModel: SubCategoryViewModel = getViewModel(owner = storeProvider())
            val models = state.category?.categoryChilds
                ?.filterNotNull()
                ?.map {
                    // Null children were filtered out above, so each mapped model comes from a
                    // real child.
                    SubCategoryDataModel(
                        categoryId = it.categoryId,
                        categoryName = it.categoryName,
                        categoryUrlImage = it.categoryUrlImage
                    )
                }

            BottomSheet(
                models = (models ?: emptyList()).toImmutableList(),
                onClick = remember(onDismiss, state, viewModel) {
                    { item: SubCategoryDataModel ->
                        onDismiss()
                        // This finds the original child by id, so the stored selection is the
                        // source object rather than the mapped model. If no child matches, the
                        // state stays unchanged.
                        state.category?.categoryChilds
                            ?.firstOrNull { it?.categoryId == item.categoryId }
                            ?.let { match ->
                                val s = viewModel.categoriesState.copy(selectedSubCategory = match)
                                // Both the LiveData and the field get the same copy. The next
                                // tap's copy then builds on this selection, and observers see it
                                // too.
                                viewModel.categoriesStateLiveData.value = s
                                viewModel.categoriesState = s
                            }
                    }
                }
            )
        })
    }
}

@Composable
fun ErrorState(
    state: FavoriteState?,
    onRetry: () -> Unit
) {
    if (state != null && state.shouldShowToast) {
        when (val favoriteState = state.putFavoriteState) {
            is SubCategoryEvent.LoadMore -> MessageOverlay.showOverlayMessage(favoriteState.message)
            is SubCategoryEvent.Refresh -> MessageOverlay.showBannerMessage("")
            else -> {}
        }
        // onRetry runs for every flagged state, including events that fall to the empty else
        // branch.
        onRetry()
    }
}
