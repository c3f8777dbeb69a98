/*
 * Builds the card detail screen from cardDetailState and wires close, delete and a default-card
 * toggle to the activity. The toggle first marks the view model state as loading. It then either
 * flips defaultCard locally when cardList holds exactly one card or launches
 * UpdateCardSuspendLambda in the view model scope.
 */
package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.payment.presentation.DetailCardState
import app.payment.presentation.UpdateCardSuspendLambda
import app.payment.ui2.CreditCardDetailScreen
import kotlinx.coroutines.launch
import modifiers.insetsPadding
import theme.ThemeAccess

internal class CardDetailContent(
    private val activity: CardDetailActivity,
    private val cardDetailState: State<DetailCardState>
) {
  @Composable
  operator fun invoke(themeAccess: ThemeAccess) {
      CreditCardDetailScreen(
          insetsPadding(Modifier),
          cardDetailState.value,
          CardDetailCloseHandler(activity),
          CardDeleteClickReference(activity),
          { isDefault: Boolean ->
            val viewModel = activity.viewModel
            // When the intent carries no ExtraCardId, the card id falls back to 0.
            val cardId = activity.intent.getIntExtra("ExtraCardId", 0)
            val data = viewModel.state.value
            // A null state stays null, so setState receives null instead of a loading copy.
            viewModel.setState(if (data != null) data.copy(loading = true) else null)
            val detail = viewModel.state.value?.cardDetail
            val cardList = viewModel.state.value?.cardList
            if (cardList != null && cardList.size == 1) {
              // A single card is always the default one, so only the local state is updated
              val state = viewModel.state.value
              // Example: isDefault true gives defaultCard false, and loading is cleared in the
              // same copy.
              viewModel.setState(if (state != null) state.copy(loading = false, cardDetail = detail?.copy(defaultCard = !isDefault)) else null)
            } else {
              // The update runs asynchronously with the card detail captured before the launch.
              viewModel.viewModelScope.launch { UpdateCardSuspendLambda(viewModel, cardId, isDefault, detail)() }
            }
          })
  }
}
