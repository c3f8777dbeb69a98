package com.fendavel.shop.feature.galdatro.module.place

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.errors.getDisplayMessage
import app.galdatro.saveaddress.SearchLocationUseCase
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.location.network.model.response.toCustomerAddressDataModel
import kotlinx.coroutines.launch
import location.service.LocationApi
import org.koin.android.ext.android.inject
import session.UserSession
import theme.AppTheme

/**
 * Search a place for the address being pinned: the picked place goes back to the caller as the
 * "addressDataModel" result, with its coordinates (looked up by place id when the search gave
 * none); the map pin, or no pick, goes back with no result. Extras: "entryPoint", "initialSearchKey".
 */
class EditModeSearchPlaceActivity : ComponentActivity() {
    internal var entryPoint = ""
    private val locationRepository by inject<LocationApi>()
    private val userSession by inject<UserSession>()
    private val searchLocationUseCase by inject<SearchLocationUseCase>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        entryPoint = intent?.getStringExtra("entryPoint").orEmpty()
        val initialQuery = intent?.getStringExtra("initialSearchKey").orEmpty()
        setContent {
            AppTheme {
                PlaceSearchList(initialQuery, ::searchPlaces, ::pick)
            }
        }
    }

    /** Places near the default map centre, own locations first; none when the search fails. */
    internal suspend fun searchPlaces(query: String): List<CustomerAddressDataModel> =
        searchLocationUseCase(query, -6.175224157889191, 106.82703146296065, "BottomSheetDeliverAddressSearch")
            .getOrDefault(emptyList())

    private fun pick(place: CustomerAddressDataModel?) {
        val picked = place?.withPlaceId() ?: return finish()
        if (picked.latitude.isNotEmpty()) return finishWith(picked)
        lifecycleScope.launch {
            locationRepository.getPlaceDetail(picked.placeId, userSession.placesApiToken, "BottomSheetDeliverAddressSearch")
                .onSuccess { finishWith(it.toCustomerAddressDataModel()) }
                .onFailure {
                    Toast.makeText(this@EditModeSearchPlaceActivity, it.getDisplayMessage(), Toast.LENGTH_SHORT).show()
                }
        }
    }

    private fun finishWith(place: CustomerAddressDataModel) {
        setResult(Activity.RESULT_OK, Intent().putExtra("addressDataModel", place))
        finish()
    }
}
