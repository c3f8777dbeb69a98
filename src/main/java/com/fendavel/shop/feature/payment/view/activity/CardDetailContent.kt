package com.fendavel.shop.feature.payment.view.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.payment.presentation.CreditDetailViewModel
import app.payment.presentation.DetailCardState
import app.payment.presentation.UpdateCardSuspendLambda
import app.payment.ui2.CreditCardDetailScreen
import kotlinx.coroutines.launch
import modifiers.screenInsets
import modifiers.screenPadding
import theme.ThemeAccess

internal class CardDetailContent(
    private val activity: CardDetailActivity,
    private val cardDetailState: State<DetailCardState>
) : Function3<ThemeAccess, Composer, Int, Unit> {
  override fun invoke(
      themeAccess: ThemeAccess,
      composer: Composer,
      changed: Int
  ) {
    if ((changed and 0x51) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      CreditCardDetailScreen(
          Modifier.screenInsets().screenPadding(),
          cardDetailState.value,
          CardDetailCloseHandler(activity),
          CardDeleteClickReference(activity),
          { isDefault: Boolean ->
            val viewModel = activity.viewModel.value as CreditDetailViewModel
            // Falls back to card id 0 when the intent carries no "ExtraCardId".
            val cardId = activity.intent.getIntExtra("ExtraCardId", 0)
            val data = viewModel.stateLiveData.value
            // Loading is raised before either branch; with no state yet, null is set instead.
            viewModel.setState(if (data != null) data.copy(loading = true) else null)
            val detail = viewModel.stateLiveData.value?.cardDetail
            val cardList = viewModel.stateLiveData.value?.cardList
            // The local path runs only when the list is loaded and holds exactly one card.
            if (cardList != null && cardList.size == 1) {
              // A single card is always the default one, so only the local state is updated
              val state = viewModel.stateLiveData.value
              // Loading is cleared here in the same step as the toggled detail.
              viewModel.setState(if (state != null) state.copy(loading = false, cardDetail = detail?.copy(!isDefault)) else null)
            } else {
              // With several cards or no list loaded, the update runs in the view-model scope,
              // which outlives this composition.
              viewModel.viewModelScope.launch(block = UpdateCardSuspendLambda(viewModel, cardId, isDefault, detail, null))
            }
          },
          composer,
          0,
          0)
    }
  }
}
