/*
 * Displays products for one location and routes the customer's cart and favorite actions to
 * DynamicChannelViewModel. onCreate stores the location id, composes DynamicChannelContent2 from
 * the view model's flows and LiveData, and shows AtcState.Fail messages in an overlay. Each
 * onResume reloads the cart state and then fills the product list, either from products passed in
 * the intent or by loading a category. The cart helpers wrap each change in a HandleCart action,
 * so every cart change reaches updateCartWithProduct together with the is_super flag.
 */
package com.fendavel.shop.feature.home.view.activity

import app.state.AtcState
import app.state.ProductState
import com.fendavel.shop.data.product.model.ProductDataModel
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.DynamicChannelViewModel
import com.fendavel.shop.data.cart.model.HandleCart
import com.fendavel.shop.data.cart.model.ProductWeightDataModel
import com.fendavel.shop.data.cart.network.param.ChangeCartParam
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import app.util2.windowInsetOuterSetup
import app.navigation.FeatureScreen
import app.navigation.ScreenContent
import kotlinx.coroutines.launch
import app.customer.address.ProductDataUiModel
import app.customer.address.VoucherGimmickUiModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme
import app.home.listeners.MessageEventHandler
import app.message.MessageOverlay
import util.orZero
import portal.PortalNavigator

class DynamicChannelActivity : ComponentActivity() {

  companion object {
    const val DEFAULT_ID = 0
  }

  internal val viewModel: DynamicChannelViewModel by viewModel()
  internal val cartViewModel: EcommerceTracker by viewModel()
  internal val portalNavigator: PortalNavigator by inject()
  /**
   * This is resolved while the activity is being constructed, before onCreate, because its
   * initializer reads portalNavigator.
   */
  internal val bottomSheetHost: ScreenContent =
    portalNavigator.requireHub(FeatureScreen::class).featureState

  /**
   * The extra is read once, on first use, and is false when absent, so a later intent change does
   * not affect it.
   */
  private val isSuperLazy: Boolean by lazy {
    intent.getBooleanExtra("is_super", false)
  }

  private val isSuper get() = isSuperLazy

  /** The modifier sheets open only for a signed-in customer, whose cart they change. */
  internal val modifierViewModel: Boolean get() = viewModel.userSession.isLoggedIn()

  /**
   * Adds the product to the cart through [viewModel].
   *
   * @param param The change cart parameter.
   * @param product The product weight data model.
   * @param item The parent product data ui model.
   */
  internal fun addToCart(param: ChangeCartParam, product: ProductWeightDataModel, item: ProductDataUiModel) {
    // The cart action is built first and then handed to the view model with the current isSuper
    // flag and the parent item.
    HandleCart.AddCart(param, product, null).also { cart ->
      viewModel.updateCartWithProduct(isSuper, cart, item)
    }
  }

  /**
   * Updates or deletes the cart item based on the product quantity.
   *
   * @param product The change cart parameter.
   * @param data The product weight data model.
   * @param parent The parent product data ui model.
   */
  internal fun updateOrDeleteCart(product: ChangeCartParam, data: ProductWeightDataModel, parent: ProductDataUiModel) {
    (if (product.productQuantity?.toInt() != 0) {
      // Any quantity other than 0 updates the item, so 3 gives UpdateCart; a null quantity also
      // lands here, because null is not equal to 0.
      HandleCart.UpdateCart(product, data, null)
    } else {
      // Only an exact quantity of 0 removes the item from the cart.
      HandleCart.DeleteCart(product)
    }).also { cart ->
      viewModel.updateCartWithProduct(isSuper, cart, parent)
    }
  }

  internal fun toggleFavorite(id: Int, isFavorite: Boolean) {
    // The flag sent is the opposite of the current one, so an item with isFavorite true produces a
    // request with false.
    val request = FavoriteRequest(id, !isFavorite)
    // viewModelScope keeps running across configuration changes and is cancelled only when the
    // ViewModel is cleared.
    viewModel.viewModelScope.launch {
      viewModel.favoriteRequest(request)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Bundle.getInt returns 0 for a missing key, so this is null only when the intent carries no
    // extras at all.
    val locationId = intent?.extras?.getInt("location_id")
    viewModel.locationId.value = locationId.orZero()
    windowInsetOuterSetup()
    setContent {
      val categories = viewModel.voucherState.collectAsState()
      val cartResult = viewModel.mainState.collectAsState()
      val message by viewModel.uiEvent.observeAsState()
      val ui = viewModel.cartResult.observeAsState(VoucherGimmickUiModel())
      val products = viewModel.productState.observeAsState()
      val trackedItems = remember { mutableStateOf(mutableSetOf<Int>()) }
      val error = remember { mutableStateOf("") }
      val modifierState = viewModel.productFilterState.collectAsState()
      val modifierItemState = viewModel.itemState.collectAsState()
      if (categories.value is ProductState.Success) {
        // This empties the set on every recomposition that sees Success; mutating it in place does
        // not itself trigger recomposition, because the state still holds the same set.
        trackedItems.value.clear()
      }
      // Keyed on message, so the effect reruns only when a new event arrives and copies a
      // failure's text into error.
      LaunchedEffect(message) {
        (message as? AtcState.Fail)?.message?.let { error.value = it }
      }
      // Shows a pending error once, then resets it.
      if (error.value.isNotBlank()) {
        MessageOverlay.showMessage(error.value, 0, PaddingValues(bottom = 32.dp))
        error.value = ""
      }
      AppTheme {
        DynamicChannelContent2(
          this@DynamicChannelActivity,
          cartResult,
          ui,
          categories,
          trackedItems,
          products,
          modifierState,
          modifierItemState
        )(this)
      }
    }
    val messageHandler = MessageEventHandler(this)
    // Null events are skipped, and because the activity is the lifecycle owner, delivery stops
    // once it is destroyed.
    viewModel.loadState.observe(this) { event -> event?.let(messageHandler) }
  }

  override fun onResume() {
    super.onResume()
    viewModel.viewModelScope.launch {
      // The cart state reloads on every return to the foreground, not only on first launch.
      viewModel.loadCartState()
    }
    // As with location_id, this is 0 rather than null whenever extras exist without the key, so a
    // category load still runs with id 0.
    val category = intent.extras?.getInt("category_id")
    val locationId = intent?.extras?.getInt("location_id")
    val products = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent?.extras?.getParcelableArrayList<ProductDataModel>("products")
    } else {
      // Below API 33 the list is read as a Serializable; the safe cast gives null if it is missing
      // or another type, which falls through to the category branch.
      intent.extras?.getSerializable("products") as? ArrayList<ProductDataModel>
    }
    // Products passed in the intent take precedence over loading by category.
    if (products != null) {
      viewModel.viewModelScope.launch {
        viewModel.setProducts(products)
      }
    } else if (category != null) {
      val locationIdValue = locationId.orZero()
      // Values are copied to locals so the coroutine receives fixed arguments.
      val isSuperCategory = isSuper
      viewModel.viewModelScope.launch {
        viewModel.loadCategory(locationIdValue, category, isSuperCategory)
      }
    }
  }
}
