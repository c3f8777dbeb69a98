package com.fendavel.shop.feature.search.view.presentation

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import filtersheet.SuggestProductScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.activitysheet.ItemLayout
import app.activitysheet.showConfirmDialog
import app.search.FlocTypesCheck
import cart.CartMode
import com.fendavel.shop.R
import com.fendavel.shop.data.search.popular.model.CategoryModel
import kitchen.modifier.ModifierItemBottomSheetState
import kitchen.modifier.VelviVelBottomSheetState

/** The kitchen-modifier sheet's state while that sheet is the open one, else a hidden sheet. */
class FeaturePopupSelector(private val state: State<BottomSheetState>) : () -> VelviVelBottomSheetState {
    override fun invoke(): VelviVelBottomSheetState =
        (state.value as? BottomSheetState.VelviVel)?.data ?: VelviVelBottomSheetState()
}

/** The modifier-item sheet's state while that sheet is the open one, else a hidden sheet. */
class FeatureSheetSelector(private val state: State<BottomSheetState>) : () -> ModifierItemBottomSheetState {
    override fun invoke(): ModifierItemBottomSheetState =
        (state.value as? BottomSheetState.ModifierItem)?.data ?: ModifierItemBottomSheetState()
}

/** Loads the next page of the current keyword; the view model picks the section and page still to load. */
class LoadMoreHandler(private val activity: SearchProductActivity) : () -> Unit {
    override fun invoke() {
        val vm = activity.productViewModel
        vm.fetchSearchResults(FlocTypesCheck(vm)(), vm.selectedPosition.value, vm.keywordSource.value ?: "")
    }
}

/** Opens the login screen (named, not linked: it lives in the onboarding module). */
class LoginClickHandler(private val activity: SearchProductActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent().setClassName(activity, "com.fendavel.shop.feature.onboarding.loginregister.login.view.activity.CustomerLoginActivity")
        )
    }
}

/** A popular category opens its product list. */
class CategoryClickHandler(private val activity: SearchProductActivity) : (CategoryModel) -> Unit {
    override fun invoke(category: CategoryModel) {
        activity.handleSearchPopularEvent(SearchEvent2.OnCategoryClick(category))
    }
}

/** A cart mode picked on the page becomes the search mode, and the cart bar is rebuilt for it. */
class ModeChangeHandler(private val activity: SearchProductActivity) : (CartMode) -> Unit {
    override fun invoke(mode: CartMode) {
        val vm = activity.productViewModel
        vm.searchMode.value = mode
        SearchProductViewModel.publishSearchMode(vm)
    }
}

/**
 * While [visible] is set (the empty result's "suggest a product"), the suggestion form: its text
 * goes through [onConfirm] as a feedback event. Otherwise the 21+ age question while the view model
 * holds an event waiting for the answer; "older" replays that event through [onConfirm], "younger" drops it.
 */
@Composable
fun SearchConfirmationDialog(
    visible: Boolean,
    onConfirm: (SearchEvent) -> Unit,
    onVisibilityChange: (Boolean) -> Unit,
) {
    val activity = LocalContext.current as SearchProductActivity
    if (visible) {
        Dialog(onDismissRequest = { onVisibilityChange(false) }) {
            SuggestProductScreen(Modifier.background(Color.White), { onVisibilityChange(false) }, KeywordSubmitHandler(onConfirm, onVisibilityChange))
        }
        return
    }
    val action by activity.productViewModel.eventStateSource.observeAsState()
    val pending = (action as? PinTitleCoroutine.ShowDialog)?.nextEvent ?: return
    showConfirmDialog(
        title = stringResource(R.string.title_age_confirmation_title),
        subtitle = stringResource(R.string.title_age_confirmation_body),
        cancelLabel = stringResource(R.string.action_button_age_lower_21),
        confirmLabel = stringResource(R.string.action_button_age_greater_21),
        onDismiss = {
            onVisibilityChange(false)
            ResetSearchAction(activity)()
        },
        onConfirm = {
            onVisibilityChange(false)
            onConfirm(pending)
        },
        layout = ItemLayout.COLUMN,
    )
}

/**
 * While the delivery location is closed, a dialog gives the reason and offers the coverage page;
 * closing it calls [onClose].
 */
@Composable
fun SearchInfoSheet(onClose: () -> Unit) {
    val activity = LocalContext.current as SearchProductActivity
    val address by activity.productViewModel.addressStateFlow.collectAsStateWithLifecycle()
    val title = address.locationCloseReason.reasonTitle
    val shown = remember(title) { mutableStateOf(!title.isNullOrBlank()) }
    if (!shown.value) return
    showConfirmDialog(
        title = title ?: "",
        subtitle = address.locationCloseReason.reasonContent ?: "",
        cancelLabel = stringResource(R.string.message_cancel),
        confirmLabel = stringResource(R.string.title_check_coverage),
        onDismiss = {
            shown.value = false
            onClose()
        },
        onConfirm = {
            shown.value = false
            CheckLocationCoverageReference(activity)()
        },
    )
}

/** Shows the outcome of a favorite toggle (saved, removed or failed) once per new outcome. */
@Composable
fun SearchFeedbackHost() {
    val activity = LocalContext.current as SearchProductActivity
    val state by activity.productViewModel.invoiceStateSource.observeAsState()
    LaunchedEffect(state) { ViewStateObserver(activity)(state) }
}
