package com.fendavel.shop.feature.galdatro.module.place

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.galdatro.saveaddress.SearchLocationUseCase
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import org.koin.android.ext.android.inject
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

    private fun openPin(place: CustomerAddressDataModel?) {
        // The pin screen (LocationActivity) is named rather than referenced: it joins the build
        // only together with the router and the home screens.
        startActivity(Intent().setClassName(this, "com.fendavel.shop.feature.galdatro.module.location.LocationActivity").apply {
            putExtra("addressDataModel", place?.withPlaceId())
            putExtra("entryPoint", entryPoint)
        })
    }
}
