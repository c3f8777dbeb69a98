/*
 * Hosts the themed ThemedPwpListContent screen and refreshes its data each time the activity comes
 * to the foreground, with onResume starting separate loads for banners and items in the view
 * model's scope.
 */
package com.fendavel.shop.feature.home.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.viewModelScope
import app.home.viewmodel.EcommerceTracker
import app.home.viewmodel.PwpListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme
import portal.PortalNavigator

class HomePwpListActivity : ComponentActivity() {

  internal val pwpViewModel: PwpListViewModel by viewModel()

  internal val cartViewModel: EcommerceTracker by viewModel()

  internal val portalNavigator: PortalNavigator by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      AppTheme {
        ThemedPwpListContent(this@HomePwpListActivity)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    pwpViewModel.viewModelScope.launch {
      pwpViewModel.loadBanners()
    }
    // Items load on the IO dispatcher while banners use the scope's default Main dispatcher, and
    // neither waits for the other, so they can finish in either order.
    pwpViewModel.viewModelScope.launch(Dispatchers.IO) {
      pwpViewModel.loadItems()
    }
  }
}
