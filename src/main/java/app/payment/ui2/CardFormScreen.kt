/*
 * Renders the saved-card screen as a Scaffold whose bottom bar and body each switch on the
 * CardListResult state. The top bar shows the card title and calls onBack when clicked. The bottom
 * bar and body show placeholder chipGroup blocks until data arrives, then the add-card button and
 * the card list. Callbacks are wrapped in remembered forwarder objects before they are passed
 * down.
 */
package app.payment.ui2

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.activitysheet.BlueLinkButton
import app.activitysheet.SearchBar
import app.payment.presentation.CardListResult
import androidx.compose.ui.res.stringResource as resolveString
import app.ui.layout.chipGroup
import palette.ColorPalette
import com.fendavel.shop.R
import kotlinx.collections.immutable.toImmutableList

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun CardFormScreen(
    modifier: Modifier = Modifier, // Accept modifier from parent
    state: CardListResult = CardListResult.Idle,
    onBack: () -> Unit = NoOpAction,
    onCardSelected: (Int) -> Unit = NoOpIntAction,
    onAddCard: () -> Unit = NoOpDismissAction
) {
    Scaffold(
        modifier = modifier.fillMaxSize(), // Apply modifier
        topBar = {
            SearchBar(text = resolveString(R.string.account_payment_cc_title), onClick = onBack)
        },
        bottomBar = {
            when (state) {
                is CardListResult.Idle, is CardListResult.Loading -> {
                    chipGroup(
                        modifier = Modifier
                            .background(ColorPalette.placeholderBackground, RectangleShape)
                            .padding(16.dp),
                        weight = 56f,
                        count = 1,
                        spacing = 1,
                        verticalArrangement = Arrangement.spacedBy(14.dp)
                    )
                }
                is CardListResult.Fail, is CardListResult.Success -> BlueLinkButton(
                    modifier = Modifier.padding(16.dp),
                    text = resolveString(R.string.account_payment_cc_add_card),
                    onClick = remember(onAddCard) { ClickForwarder(onAddCard) }
                )
            }
        }
    ){
        // Only Success shows the list. Idle, Loading and Fail all fall through to the placeholder
        // below. With Fail, the body keeps the placeholder while the bottom bar shows the button.
        if(state is CardListResult.Success){
            CardList(
                items = (state as? CardListResult.Success)?.data.orEmpty().toImmutableList(),
                onClick = remember(onCardSelected) { IntCallbackForwarder(onCardSelected) }
            )
        }else{
            chipGroup(
                modifier = Modifier
                    .background(ColorPalette.placeholderBackground, RectangleShape)
                    .padding(16.dp),
                weight = 56f,
                count = 1,
                spacing = 2,
                verticalArrangement = Arrangement.spacedBy(14.dp)
            )
        }
    }
}
