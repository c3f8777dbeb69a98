/*
 * Hosts the send-as-gift modal bottom sheet. It observes the cart view model's gift products,
 * detail mode and current address, and picks the sheet content from the detail mode. A
 * LaunchedEffect shows the sheet for any mode other than INITIAL and hides it for INITIAL. Each
 * close path (dismiss, send, close and effect disposal) goes through resetAndLaunch, which sets
 * the mode back to INITIAL and hides the sheet in a coroutine.
 */
package app.cart2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

import app.ui.model.AdditionalGiftProductModel
import app.ui.model.AddressUIModel
import portal.PortalNavigator
import app.cart.presentation.ProductsState
import app.cart.presentation.CartStateViewModel
import app.cart.presentation.AddressLookupResult
import app.cart.presentation.DetailMode

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SendAsGiftBottomSheet(
    navigator: PortalNavigator = get(),
    allowGiftWrap: Boolean = false
) {
    val context = LocalContext.current
    val viewModel = getViewModel<CartStateViewModel>()
    val additionGiftProductState by viewModel.additionGiftProductState.observeAsState()
    val detailMode by viewModel.detailMode.observeAsState(DetailMode.INITIAL)
    val customerCurrentAddress by viewModel.customerCurrentAddress.observeAsState()
    val addressState = remember { mutableStateOf(AddressUIModel()) }
    // Any state other than ProductsSuccess, including null before the first emission, yields an
    // empty list.
    val productList = if (additionGiftProductState is ProductsState.ProductsSuccess) {
        (additionGiftProductState as ProductsState.ProductsSuccess).products.toMutableStateList()
    } else {
        emptyList<AdditionalGiftProductModel>().toMutableStateList()
    }
    // A missing or unsuccessful address lookup falls back to a default AddressUIModel, so the
    // content always receives an address object.
    addressState.value = if (customerCurrentAddress is AddressLookupResult.Success) {
        (customerCurrentAddress as AddressLookupResult.Success).address
    } else {
        AddressUIModel()
    }
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    val scope = rememberCoroutineScope()
    // The disposable effect is entered only while the sheet is not hidden. When the sheet returns
    // to Hidden or this composable leaves composition, dispose runs and resets the mode.
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        DisposableEffect(Unit) {
            SheetDisposableEffect(viewModel, scope, sheetState)
        }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            // Branches follow the declaration order of DetailMode
            when (detailMode.ordinal) {
                // Ordinal 1 is the second declared DetailMode constant. It shows the form with the
                // products, the address, and the dismiss, send and address-change handlers.
                1 -> SendAsGiftContent(
                    products = productList.toImmutableList(),
                    address = addressState.value,
                    onDismiss = OnDismissAction(viewModel, scope, sheetState),
                    onSend = OnSendClick(viewModel, allowGiftWrap, scope, sheetState),
                    onChangeAddress = OpenAddressAction(context, navigator)
                )
                // Ordinal 2 shows the other section, whose close only resets and hides. Ordinal 0
                // and any other value render an empty full-width box.
                2 -> SendAsGiftSection.SendAsGiftContent(
                    onClose = ResetSendAction(viewModel, scope, sheetState)
                )
                else -> Box(Modifier.fillMaxWidth())
            }
        },
        modifier = Modifier.padding(0.dp),
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.White,
        content = {}
    )
    // Keyed on detailMode, so the effect restarts and calls show or hide each time the mode
    // changes.
    LaunchedEffect(detailMode) {
        if (detailMode != DetailMode.INITIAL) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }
}

/**
 * Shared close path. The mode is set to INITIAL synchronously, while hide is a suspending call and
 * so is launched in the given scope. The launched hide is not awaited.
 */
@OptIn(ExperimentalMaterialApi::class)
fun resetAndLaunch(
    viewModel: CartStateViewModel,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    viewModel.mutableUpdate.value = DetailMode.INITIAL
    scope.launch { sheetState.hide() }
}
