package com.fendavel.shop.feature.galdatro.module.place

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.galdatro.saveaddress.SearchLocationUseCase
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.data.location.network.model.response.toCustomerAddressDataModel
import kotlinx.coroutines.launch
import location.service.LocationApi
import org.koin.android.ext.android.inject
import session.UserSession
import theme.AppTheme

/**
 * Search a place or address for a new address: the picked place (or none, for the map pin) opens
 * the pin screen, which saves the address. Extras: "entryPoint" (handed on to the pin screen),
 * "hideAddressHistory", "initialSearchKey".
 */
class SearchPlaceActivity : ComponentActivity() {
    internal var entryPoint = ""
    internal var hideAddressHistory = false
    private val searchLocationUseCase by inject<SearchLocationUseCase>()
    private val locationRepository by inject<LocationApi>()
    private val userSession by inject<UserSession>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        entryPoint = intent?.getStringExtra("entryPoint").orEmpty()
        hideAddressHistory = intent?.getBooleanExtra("hideAddressHistory", false) ?: false
        val initialQuery = intent?.getStringExtra("initialSearchKey").orEmpty()
        setContent {
            AppTheme {
                PlaceSearchList(initialQuery, ::searchPlaces, ::openPin)
            }
        }
    }

    /** Places near the default map centre, own locations first; none when the search fails. */
    internal suspend fun searchPlaces(query: String): List<CustomerAddressDataModel> =
        searchLocationUseCase(query, -6.175224157889191, 106.82703146296065, "DeliverAddressSearch")
            .getOrDefault(emptyList())

    /** A searched place gets its coordinates from the place detail first, so the pin starts on it. */
    private fun openPin(place: CustomerAddressDataModel?) {
        val picked = place?.withPlaceId()
        if (picked == null || picked.latitude.isNotEmpty()) return startPin(picked)
        lifecycleScope.launch {
            startPin(locationRepository.getPlaceDetail(picked.placeId, userSession.placesApiToken, "DeliverAddressSearch")
                .map { it.toCustomerAddressDataModel() }.getOrDefault(picked))
        }
    }

    private fun startPin(place: CustomerAddressDataModel?) {
        // The pin screen (LocationActivity) is named rather than referenced: it joins the build
        // only together with the router and the home screens.
        startActivity(Intent().setClassName(this, "com.fendavel.shop.feature.galdatro.module.location.LocationActivity").apply {
            putExtra("addressDataModel", place)
            putExtra("entryPoint", entryPoint)
        })
    }
}
