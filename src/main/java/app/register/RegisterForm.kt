/*
 * Lays out the register screen as a white column with a title above a RegisterTextField. The
 * caller's model, effect and three string callbacks pass straight through. The screen holds no
 * state of its own. The effect defaults to ReferralEffect.Idle and each callback to a no-op, so
 * only the model must be supplied.
 */
package app.register

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.core.network.model.PromoCodeDataModel
import referral.model.ReferralEffect
import theme.ThemeAccess

/*
    Function below is a structure of the register screen
 */
@Composable
fun RegisterScreen(
    listener: PromoCodeDataModel,
    modifier: Modifier = Modifier,
    state: ReferralEffect = ReferralEffect.Idle,
    onState: (String) -> Unit = {},
    onChangeState: (String) -> Unit = {},
    onChange: (String) -> Unit = {}
) {
    Column(
        modifier = modifier
            .background(colorResource(R.color.white))
    ) {
        Text(
            text = stringResource(R.string.text_register_title),
            style = ThemeAccess.instance.typography.extraBoldTitle,
            modifier = Modifier
                .padding(start = 16.dp, top = 64.dp, end = 16.dp),
            color = colorResource(R.color.grey_8)
        )

        // The names change at this call: onState feeds onSaveClick, onChangeState feeds
        // onReferralCodeChange, and onChange feeds onTitleChange. Keep this mapping in mind when
        // rewiring.
        RegisterTextField(
            model = listener,
            effect = state,
            onSaveClick = onState,
            onReferralCodeChange = onChangeState,
            onTitleChange = onChange
        )
    }
}
