/*
 * Renders a product tabbing component as a lazy list item by drawing a ProductCarousel. While
 * needsInit is set, it resets the component's stored tab to 0, selects the first tab's category
 * and dispatches a category click. The current tab is read from selectionMap, keyed by the
 * component id. The tab and checkbox callbacks are remembered across recompositions.
 */
package app.cart.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.dlp.ui.ComponentUiModel
import app.dlp.ui.ProductTabbingUiModel
import app.home.state.HomeAction
import androidx.compose.runtime.Composable

/**
 * Lazy item content of the product tabbing component.
 */
class BannerSliderItem(
  val state: ComponentUiModel,
  val selectedIndex: MutableState<Int>,
  val selectionMap: MutableState<MutableMap<Int, Int>>,
  val onSelect: (HomeAction) -> Unit,
  itemFlags: Int,
  val enabled: Boolean,
  val changedFlags: Int,
  val needsInit: MutableState<Boolean>
) {
  @Composable
  operator fun invoke(
    item: LazyItemScope,
    composer: Composer,
    changed: Int
  ) {
    // Skips the whole body when the composer reports that nothing relevant changed.
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    val tabbing = state.data
    // Runs once per reset. The flag is cleared afterwards even when there are no tabs, and in that
    // case only the map entry is written.
    if (needsInit.value) {
      selectionMap.value[state.id] = 0
      val first = (tabbing as ProductTabbingUiModel).tabs.firstOrNull()
      if (first != null) {
        selectedIndex.value = first.categoryId
        onSelect(HomeAction.OnCategoryL1Click(0, first.categoryId))
      }
      needsInit.value = false
    }
    // A component with no stored entry shows tab 0.
    val tabbingIndex = selectionMap.value[state.id] ?: 0

    val data = state.data as ProductTabbingUiModel
    // Remembered size selection action, recreated when any of its captured values change.
    composer.startReplaceableGroup(-568225417)
    var sizeSelectInvalid = false
    // Every key is checked with a non-short-circuit or, so changed() is called for all four keys
    // each time and the composer's slots stay aligned.
    for (key in arrayOf<Any?>(selectedIndex, selectionMap, state, onSelect)) {
      sizeSelectInvalid = sizeSelectInvalid or composer.changed(key)
    }
    var onSizeSelect = composer.rememberedValue()
    if (sizeSelectInvalid || onSizeSelect === Composer.Empty) {
      onSizeSelect = SizeSelectAction(state, onSelect, selectedIndex, selectionMap)
      composer.updateRememberedValue(onSizeSelect)
    }
    composer.endReplaceableGroup()

    // Remembered variant selection action, recreated when its captured values change.
    composer.startReplaceableGroup(511388516)
    val variantSelectInvalid = composer.changed(selectedIndex) or composer.changed(onSelect)
    var onVariantSelect = composer.rememberedValue()
    if (variantSelectInvalid || onVariantSelect === Composer.Empty) {
      onVariantSelect = VariantSelectAction(selectedIndex, onSelect)
      composer.updateRememberedValue(onVariantSelect)
    }
    composer.endReplaceableGroup()

    ProductCarousel(
      currentIndex = tabbingIndex,
      uiModel = data,
      onTabSelect = onSizeSelect as SizeSelectAction,
      onCheckboxChange = onVariantSelect as VariantSelectAction,
      checkboxEnabled = enabled
    )
  }
}
