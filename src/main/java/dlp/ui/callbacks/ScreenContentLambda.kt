/*
 * Lets showAgeConfirmation be passed around as a (Composer, Int) content function, rendering it
 * with the dialog state, callbacks, modifier and defaults captured at construction.
 */
package dlp.ui.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.fendavel.shop.feature.product.dlp.presentation.ui.showAgeConfirmation
import app.home.state.DialogAction

class ScreenContentLambda(
    val state: DialogAction,
    val onBack: () -> Unit,
    val onConfirm: () -> Unit,
    val modifier: Modifier,
    val changedBits: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The changed value supplied at call time goes unused; the captured changedBits, with bit
        // 1 set, pass through updateChangedFlags instead.
        showAgeConfirmation(
            state,
            onBack,
            onConfirm,
            modifier,
            composer,
            updateChangedFlags(changedBits or 1),
            defaults,
        )
    }
}
