/*
 * Restart lambda of arity two that calls VoucherTermConditionContent again with the captured
 * modifier, content and flags and the given composer. The Int argument is ignored, and changed is
 * passed with bit 0 set through SdkUtils.updateChangedFlags.
 */
package app.campaign.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.product.ui.VoucherTermsConditionUiModel
import app.util.SdkUtils
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ContentBlockLambda(
    private val modifier: Modifier,
    private val content: VoucherTermsConditionUiModel,
    private val changed: Int,
    private val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) = VoucherTermConditionContent(
        modifier, content, composer, SdkUtils.updateChangedFlags(changed or 1), flags
    )
}
