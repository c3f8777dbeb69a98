/*
 * Picks one of two chat layouts each time it is invoked with a Composer: in compact mode it shows
 * only ChatNavigationBar, otherwise ChatScaffold with the current text and three callbacks. Every
 * callback is built once, stored with rememberedValue, and rebuilt only when the Composer reports
 * that the value it captures has changed, so recompositions reuse the same instances. Each branch
 * opens a replaceable group with its own key, keeping the remembered slots of the two layouts
 * apart when compact flips.
 */
package chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ChatMessageContent(
    private val compact: Boolean,
    private val onEvent: (ChatAction) -> Unit,
    flags: Int,
    private val text: String,
    private val bottomSheetVisible: MutableState<Boolean>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skips the whole body when the composer allows skipping and the flags show no change to
        // the inputs.
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (compact) {
                p1.startReplaceableGroup(-1955921812)
                // The callbacks below are cached and only rebuilt when their captured value changes
                p1.startReplaceableGroup(1157296644)
                val closeInvalid = p1.changed(onEvent)
                var onClose = p1.rememberedValue()
                if (closeInvalid || onClose === Composer.Empty) {
                    // In compact mode the close button goes through CloseNavigationAction, while
                    // the full layout's close callback uses EmitScrollToEnd.
                    onClose = CloseNavigationAction(onEvent)
                    p1.updateRememberedValue(onClose)
                }
                p1.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                ChatNavigationBar(onClose as () -> Unit, p1, 0, 0)
                p1.endReplaceableGroup()
            } else {
                p1.startReplaceableGroup(-1955921630)
                p1.startReplaceableGroup(1157296644)
                val textInvalid = p1.changed(onEvent)
                var onTextChange = p1.rememberedValue()
                if (textInvalid || onTextChange === Composer.Empty) {
                    onTextChange = EmitTextValueChanged(onEvent)
                    p1.updateRememberedValue(onTextChange)
                }
                p1.endReplaceableGroup()
                p1.startReplaceableGroup(1157296644)
                // The FAQ callback captures the sheet state rather than onEvent, so its cache is
                // checked against bottomSheetVisible.
                val faqInvalid = p1.changed(bottomSheetVisible)
                var onClickFaq = p1.rememberedValue()
                if (faqInvalid || onClickFaq === Composer.Empty) {
                    onClickFaq = ShowSheetOnFaqClick(bottomSheetVisible)
                    p1.updateRememberedValue(onClickFaq)
                }
                p1.endReplaceableGroup()
                p1.startReplaceableGroup(1157296644)
                val closeInvalid = p1.changed(onEvent)
                var onCloseClick = p1.rememberedValue()
                if (closeInvalid || onCloseClick === Composer.Empty) {
                    // Pressing this callback sends ChatAction.OnScrollToEndAction through onEvent.
                    onCloseClick = EmitScrollToEnd(onEvent)
                    p1.updateRememberedValue(onCloseClick)
                }
                p1.endReplaceableGroup()
                // The flags passed on are changed shifted right by 3 and masked with 0xe; for
                // example, changed 0x10 becomes 0x2.
                @Suppress("UNCHECKED_CAST")
                ChatScaffold(
                    text,
                    onTextChange as (String) -> Unit,
                    onClickFaq as () -> Unit,
                    onCloseClick as () -> Unit,
                    p1,
                    (changed shr 3) and 0xe,
                    0
                )
                p1.endReplaceableGroup()
            }
        }
    }
}
