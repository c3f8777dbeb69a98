/*
 * Shows a benefit's image and title, and passes that same model to onSelect when it is tapped.
 */
package app.balance

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendavel.shop.data.payment.model.AstroBalanceBenefitDataModel

@Composable
fun BalanceBenefitItemContent(
    onSelect: (AstroBalanceBenefitDataModel) -> Unit,
    model: AstroBalanceBenefitDataModel
) {
    // The click lambda captures model, so each item reports its own benefit.
    ImageWithLabel(
        modifier = Modifier
            .clickable(
                onClick = {
                    onSelect.invoke(model)
                }
            ),
        title = model.title,
        imageUrl = model.imageUrl
    )
}
