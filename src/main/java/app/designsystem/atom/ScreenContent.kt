/*
 * Builds the screen body inside a Column node: a preview box whose content depends on the runtime
 * type of tabSpec, then the tabs and a pager, both driven by tabTitles. The MutableState fields
 * are shared with PagerContent, which is built here from subtitle, tabItemState, itemState,
 * entryState and detailState, so picks made on the pager's first page change what the preview
 * shows. Each node follows the same protocol: start a reusable node, create it on first
 * composition or reuse it afterwards, set its policy, locals and composite key hash, then close
 * the groups and the node in reverse order.
 */
package app.designsystem.atom

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import app.navigation.Navigator
import app.textinput.TextInputColor
import app.textinput.TextInputScreen
import app.ui.action.ActionIcon
import app.ui.action.ComposeNodeSupport
import app.ui.action.IconActionButton
import app.ui.buttons.ButtonColor
import app.ui.buttons.ButtonGroup
import app.ui.buttons.ButtonShowcase
import app.ui.buttons.DefaultStyle
import app.ui.layout.LayoutNodeSupport
import app.ui.swipe.SwipeButton
import app.textfield2.StyledTextField
import app.ui.textfield.TextFieldStyle
import theme.ChipDimens
import app.ui.theme.Theme
import kotlin.jvm.internal.Lambda
import showcase.EmptyShowcase
import showcase.ShowcaseBase

/**
 * Screen body: a column with a fixed-height preview box for the current showcase,
 * followed by the tabs and the pager with the page content.
 */
class ScreenContent(
  val pagerState: xu.h,
  val tabSpec: ShowcaseBase?,
  val title: MutableState<String>,
  val onRetry: () -> Unit,
  val navigator: Navigator,
  val flags: Int,
  val entryState: MutableState<ButtonColor>,
  val subtitle: MutableState<String>,
  val tabItemState: MutableState<EmptyShowcase>,
  val pageState: MutableState<ActionIcon>,
  val detailState: MutableState<ButtonGroup>,
  val itemState: MutableState<DefaultStyle?>,
  val tabTitles: MutableState<List<String>>,
  val scope: jb0.e0_2,
) : Lambda<Unit>(3),
  Function3<b0.t1_2, Composer, Int, Unit> {
  override fun invoke(it: b0.t1_2, composer: Composer, changed: Int) {
    // When the caller leaves bits 1 to 3 of changed at zero, the composer is asked whether it
    // changed. For example, changed = 0 with a new it gives dirty = 4, and an unchanged it gives
    // 2; any nonzero value in those bits is kept as is.
    val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(it)) 4 else 2) else changed
    // 0x5b tests bits 0, 1, 3, 4 and 6, and skipping needs exactly bits 1 and 4 among them (value
    // 18). For example, dirty = 18 skips when the composer allows it, while dirty = 20 masks to 16
    // and recomposes.
    if ((dirty and 0x5b) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Column
      composer.startReplaceableGroup(-483455358)
      val modifier = Modifier
      val columnPolicy = b0.r_2.a(b0.e_2.c, g1.a_2.a_3.m, composer)
      composer.startReplaceableGroup(-1323940314)
      val columnKeyHash = b90.j_2.K(composer)
      val columnLocals = composer.currentCompositionLocalMap
      val nodeFactory = a2.e_2.a_2.b_5
      val columnContent = y1.r_2.c(modifier)
      if (composer.applier !is Applier<*>) {
        b90.j_2.R()
      }
      // A node is created only while the composer is inserting; on recomposition useNode takes the
      // one already in the tree.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = a2.e_2.a_2.f_4
      j0.b_2.p(composer, columnPolicy, setMeasurePolicy)
      val setLocals = a2.e_2.a_2.e_4
      j0.b_2.p(composer, columnLocals, setLocals)
      val setKeyHash = a2.e_2.a_2.i
      // The composite key hash is written on first insertion or when the remembered value differs
      // from the current hash, so an unchanged hash costs no write.
      if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
        ComposeNodeSupport.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
      }
      androidx.appcompat.widget.b1_2.k(0, columnContent, SkippableUpdater(composer), composer, 2058660585)

      // Preview box
      val previewSize = androidx.compose.foundation.layout.f_2.h(
        androidx.compose.foundation.layout.f_2.f(modifier, 1.0f),
        375f
      )
      // The preview box builds on the modifier carrying 375f and Theme.previewBackground; every
      // branch below is placed inside this box.
      val previewModifier = androidx.compose.foundation.c_2.c(previewSize, Theme.previewBackground)
      val boxPolicy = androidx.lifecycle.s1_2.p(composer, 733328855, g1.a_2.a_3.e, false, composer, -1323940314)
      val boxKeyHash = b90.j_2.K(composer)
      val boxLocals = composer.currentCompositionLocalMap
      val boxContent = y1.r_2.c(previewModifier)
      if (composer.applier !is Applier<*>) {
        b90.j_2.R()
      }
      // This is the same create-or-reuse step as the column, sharing its nodeFactory and setter
      // references.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeFactory)
      } else {
        composer.useNode()
      }
      // Because of ||, the remembered hash is read only when applyPolicyAndLocals returns false;
      // when either side is true, the key hash is rewritten.
      if (LayoutNodeSupport.applyPolicyAndLocals(composer, boxPolicy, setMeasurePolicy, composer, boxLocals, setLocals) ||
        composer.rememberedValue() != boxKeyHash
      ) {
        ComposeNodeSupport.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
      }
      androidx.appcompat.widget.b1_2.k(0, boxContent, SkippableUpdater(composer), composer, 2058660585)

      // Chooses the preview by the runtime type of tabSpec: TextInputScreen gets a text field,
      // ButtonShowcase.WithAction an icon button, and anything else, null included, a swipe
      // button. Each branch opens a group with its own key, so switching type replaces the
      // branch's slots instead of reusing them for a different widget.
      if (tabSpec is TextInputScreen) {
        composer.startReplaceableGroup(-714881112)
        val fieldModifier = androidx.compose.foundation.layout.e_2.h(modifier, 45f, 0.0f, 2)
        val entry = entryState.value
        if (entry is TextInputColor) {
          val textInputColor = entry
        }
        composer.startReplaceableGroup(-714878504)
        composer.endReplaceableGroup()
        val style = TextFieldStyle.Standard
        val text = title.value
        // Reading tabItemState.value during composition, even with the result discarded,
        // subscribes this scope, so a change to tabItemState recomposes the preview.
        tabItemState.value
        tabItemState.value
        val keyboardOptions = i0.u0_2(0, 1, 0, 11)

        // The clear and update callbacks are remembered in two consecutive groups, both keyed on
        // the title state object. Each is rebuilt only when a different title state is passed, and
        // the two groups must keep this order.
        composer.startReplaceableGroup(1157296644)
        val clearChanged = composer.changed(title)
        var rememberedClear = composer.rememberedValue()
        if (clearChanged || rememberedClear === Composer.Empty) {
          rememberedClear = ClearTitle(title)
          composer.updateRememberedValue(rememberedClear)
        }
        composer.endReplaceableGroup()
        val onClear = rememberedClear as () -> Unit

        composer.startReplaceableGroup(1157296644)
        val updateChanged = composer.changed(title)
        var rememberedUpdate = composer.rememberedValue()
        if (updateChanged || rememberedUpdate === Composer.Empty) {
          rememberedUpdate = UpdateTitle(title)
          composer.updateRememberedValue(rememberedUpdate)
        }
        composer.endReplaceableGroup()

        // The field shows title.value and receives onClear and the remembered UpdateTitle, both
        // bound to the same title state.
        StyledTextField(
          fieldModifier,
          style,
          onClear,
          text,
          true,
          false,
          true,
          null,
          keyboardOptions,
          rememberedUpdate as (String) -> Unit,
          composer,
          100663302,
          160
        )
        composer.endReplaceableGroup()
      } else if (tabSpec is ButtonShowcase.WithAction) {
        composer.startReplaceableGroup(-714877792)
        val text = subtitle.value
        val icon = pageState.value
        val buttonModifier = androidx.compose.foundation.layout.f_2.o(modifier, 200f)
        tabItemState.value
        IconActionButton(
          onRetry,
          icon,
          buttonModifier,
          null,
          null,
          null,
          null,
          true,
          text,
          null,
          navigator,
          composer,
          flags shr 9 and 0xe or 0x180 or 0,
          6,
          632
        )
        composer.endReplaceableGroup()
      } else {
        composer.startReplaceableGroup(-714875619)
        // This read only subscribes the else branch to entryState, so a color change recomposes
        // the swipe button.
        entryState.value
        composer.startReplaceableGroup(-714873304)
        val swipeModifier = androidx.compose.foundation.layout.e_2.h(modifier, ChipDimens.horizontalPadding, 0.0f, 2)
        val text = subtitle.value
        tabItemState.value
        // Shows subtitle.value with NoOpAction.instance as the action, padded by
        // ChipDimens.horizontalPadding.
        SwipeButton(swipeModifier, true, null, text, NoOpAction.instance, composer, 24576, 4)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
      }
      // Closes the preview box in reverse of its opening: a group, the node, then two more groups.
      // Removing or reordering any of them unbalances the composer's groups.
      composer.endReplaceableGroup()
      composer.endNode()
      composer.endReplaceableGroup()
      composer.endReplaceableGroup()

      // Tabs
      val selectedTab = pagerState.k()
      val tabRowModifier = androidx.compose.foundation.layout.e_2.e(modifier, it)
      val tabRowColor = Theme.tabRowBackground
      // The tab content comes from PagerTabs, which receives tabTitles, pagerState and scope.
      l0.v8_2.b(
        selectedTab,
        androidx.compose.foundation.c_2.c(tabRowModifier, tabRowColor),
        tabRowColor,
        Theme.tabRowContent,
        null,
        null,
        b1.b_2.b(composer, 976831899, PagerTabs(tabTitles, pagerState, scope)),
        composer,
        1572864,
        48
      )

      // Pager with one page per tab title
      val pageCount = tabTitles.value.size
      // Arguments map by position: subtitle becomes PagerContent's title, itemState its
      // selectedItem, entryState its selectedEntry and flags its page. Edits made through the
      // picker therefore update subtitle, which the action and swipe buttons display.
      val pagerContent = PagerContent(pagerState, tabSpec, subtitle, tabItemState, itemState, entryState, detailState, flags)
      xu.b_2.a(
        pageCount,
        null,
        pagerState,
        false,
        0.0f,
        null,
        null,
        null,
        null,
        false,
        b1.b_2.b(composer, 420379592, pagerContent),
        composer,
        0,
        6,
        1018
      )
      a2.z_2.k(composer)
    }
  }
}
