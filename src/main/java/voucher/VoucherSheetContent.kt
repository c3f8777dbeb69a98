/*
 * Builds the lazy list for a voucher's terms sheet: one row per summary line, then an info header.
 * If the terms text is not blank, it adds an expandable header and, only when state says expanded,
 * one row per non-blank line of the HTML-decoded terms. Toggling the header calls onExpandChange,
 * while the expanded flag itself is read from state.
 */
package voucher

import android.os.Build
import android.text.Html
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.model.VoucherTermsConditionUiModel

 class VoucherSheetContent(
     val state: VoucherTermsConditionUiModel,
     val onExpandChange: (Boolean) -> Unit
 ) : (LazyListScope) -> Unit {
    override fun invoke(
        p1: LazyListScope
    ) {
        val generatedCode: List<String> = state.summary

         p1.items(
            count = generatedCode.size,
            key = IndexedItemMapper(SummaryItemKey, generatedCode),
            contentType = NullItemContentLookup(generatedCode),
            itemContent = { index ->
                val item = generatedCode[index]
                SummaryItemRow(item)
            }
        )

        p1.item {
            VoucherInfoHeader(state)
        }

        if (!state.tnc.isBlank()) {
            p1.item {
                ExpandableHeaderRow(state) { onExpandChange(it) }
            }
            // Decoding runs whenever tnc is non-blank, even while the section is collapsed.
            val charSequence: String = state.tnc
            // The overload taking FROM_HTML_MODE_LEGACY exists only from API 24, so older devices
            // use the single-argument form.
            val trimEnd = if (Build.VERSION.SDK_INT >= 24) {
                Html.fromHtml(charSequence, Html.FROM_HTML_MODE_LEGACY).toString()
            } else Html.fromHtml(charSequence).toString()
            // Splitting "a\n\nb" gives "a", "" and "b", and the blank filter leaves two rows.
            val split: List<String> = trimEnd.split("\n").filter {

                !it.isBlank()
            }

             // When collapsed, no term rows are added to the list at all; they are absent rather
             // than hidden.
             val isTncExpand = state.isTncExpand
            if (isTncExpand) {

                p1.items(
                    count = split.size,
                    key = IndexedEntryMapper(TncItemKey, split),
                    contentType = NullEntryContentLookup(split),
                    itemContent = { index ->
                        val item2 = split[index]
                        PromoDetailItem(item2)
                    }
                )
            }

        }
    }
}
