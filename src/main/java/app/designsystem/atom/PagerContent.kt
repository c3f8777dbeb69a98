/*
 * Renders one page of the pager. When pagerState.k() returns 0, it calls renderAtom with the
 * showcase spec, the selected style and five write-back callbacks; otherwise it emits nothing.
 * Each callback is a setter object that writes into one MutableState field, so a pick made inside
 * renderAtom updates state shared with ScreenContent, which builds this object. Each setter is
 * kept in the composer's remembered slots and rebuilt only when its state object changes, so
 * recompositions hand renderAtom the same callback instances.
 */
package app.designsystem.atom

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.picker.renderAtom
import app.ui.buttons.ButtonColor
import app.ui.buttons.ButtonGroup
import app.ui.buttons.DefaultStyle
import kotlin.jvm.internal.Lambda
import showcase.EmptyShowcase
import showcase.ShowcaseBase

/**
 * Content of one pager page. Only the first page renders the atom picker,
 * wired to the shared selection states.
 */
class PagerContent(
  val pagerState: xu.h,
  val tabSpec: ShowcaseBase?,
  val title: MutableState<String>,
  val tabItem: MutableState<EmptyShowcase>,
  val selectedItem: MutableState<DefaultStyle?>,
  val selectedEntry: MutableState<ButtonColor>,
  val selectedDetail: MutableState<ButtonGroup>,
  val page: Int,
) : Lambda<Unit>(4),
  Function4<xu.f_2, Int, Composer, Int, Unit> {
  /**
   * The branch below depends on pagerState.k(), not on index, so at a given moment every page
   * invocation makes the same decision.
   */
  override fun invoke(pagerScope: xu.f_2, index: Int, composer: Composer, changed: Int) {
    // Skips when bit 7 of changed is set, bits 0 and 9 are clear, and the composer allows
    // skipping. For example, changed = 128 masks to 128 and may skip, while 129 masks to 129 and
    // always recomposes.
    if ((changed and 0x281) == 128 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Any other k() value leaves the page empty, with no groups or remembered slots written.
      if (pagerState.k() == 0) {
        val selected = selectedItem.value
        // A null selection falls back to DefaultStyle.Default.instance, so renderAtom never gets
        // null here while selectedItem itself may stay null.
        val safeSelection = selected ?: DefaultStyle.Default.instance
        val spec = tabSpec

        // The same remember pattern repeats for each setter. composer.changed is true when a
        // different state object is passed, and Composer.Empty marks the first composition; in
        // either case a new setter is stored, otherwise the stored one is reused. The five groups
        // must keep this order, because remembered slots are matched by position.
        composer.startReplaceableGroup(1157296644)
        val titleChanged = composer.changed(title)
        var rememberedTitle = composer.rememberedValue()
        if (titleChanged || rememberedTitle === Composer.Empty) {
          rememberedTitle = TitleSetter(title)
          composer.updateRememberedValue(rememberedTitle)
        }
        composer.endReplaceableGroup()
        val onTitleChange = rememberedTitle as (String) -> Unit

        composer.startReplaceableGroup(1157296644)
        val tabItemChanged = composer.changed(tabItem)
        var rememberedItem = composer.rememberedValue()
        if (tabItemChanged || rememberedItem === Composer.Empty) {
          rememberedItem = TabItemSetter(tabItem)
          composer.updateRememberedValue(rememberedItem)
        }
        composer.endReplaceableGroup()
        val onItemChange = rememberedItem as (EmptyShowcase) -> Unit

        composer.startReplaceableGroup(1157296644)
        val selectedChanged = composer.changed(selectedItem)
        var rememberedSelected = composer.rememberedValue()
        if (selectedChanged || rememberedSelected === Composer.Empty) {
          rememberedSelected = SelectedItemSetter(selectedItem)
          composer.updateRememberedValue(rememberedSelected)
        }
        composer.endReplaceableGroup()
        val onSelectedChange = rememberedSelected as (DefaultStyle) -> Unit

        composer.startReplaceableGroup(1157296644)
        val entryChanged = composer.changed(selectedEntry)
        var rememberedEntry = composer.rememberedValue()
        if (entryChanged || rememberedEntry === Composer.Empty) {
          rememberedEntry = SelectedEntrySetter(selectedEntry)
          composer.updateRememberedValue(rememberedEntry)
        }
        composer.endReplaceableGroup()
        val onEntryChange = rememberedEntry as (ButtonColor) -> Unit

        composer.startReplaceableGroup(1157296644)
        val detailChanged = composer.changed(selectedDetail)
        var rememberedDetail = composer.rememberedValue()
        if (detailChanged || rememberedDetail === Composer.Empty) {
          rememberedDetail = SelectedDetailSetter(selectedDetail)
          composer.updateRememberedValue(rememberedDetail)
        }
        composer.endReplaceableGroup()

        // Passes the possibly null spec, null as the second argument and the five callbacks, with
        // the detail callback cast inline. page and 0xe keeps bits 1 to 3 of the value
        // ScreenContent passes as page, which is its own flags: flags = 13 (binary 1101) gives 12.
        renderAtom(
          spec,
          null,
          safeSelection,
          onTitleChange,
          onItemChange,
          onSelectedChange,
          onEntryChange,
          rememberedDetail as (ButtonGroup) -> Unit,
          composer,
          page and 0xe,
          2
        )
      }
    }
  }
}
