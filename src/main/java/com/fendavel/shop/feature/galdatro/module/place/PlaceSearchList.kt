package com.fendavel.shop.feature.galdatro.module.place

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import kotlinx.coroutines.delay

/**
 * The place search of [SearchPlaceActivity] and [EditModeSearchPlaceActivity]: a query field, the
 * places [search] finds for it, and a row that goes to the map pin without a place. [onPick] gets
 * the chosen place, or null for the map pin.
 */
@Composable
internal fun PlaceSearchList(
    initialQuery: String,
    search: suspend (String) -> List<CustomerAddressDataModel>,
    onPick: (CustomerAddressDataModel?) -> Unit
) {
    var query by remember { mutableStateOf(initialQuery) }
    var places by remember { mutableStateOf(emptyList<CustomerAddressDataModel>()) }
    // Searches once typing pauses; a newer query cancels the pending one.
    LaunchedEffect(query) {
        if (query.isBlank()) {
            places = emptyList()
        } else {
            delay(300)
            places = search(query)
        }
    }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().testTag("inputSearchPlace"),
            label = { Text(stringResource(R.string.title_select_location)) },
            singleLine = true
        )
        Text(
            text = stringResource(R.string.choose_pinpoint),
            modifier = Modifier.fillMaxWidth().clickable { onPick(null) }.padding(vertical = 16.dp)
        )
        Divider()
        if (query.isNotBlank() && places.isEmpty()) {
            Text(stringResource(R.string.title_location_not_found), modifier = Modifier.padding(vertical = 16.dp))
        }
        LazyColumn {
            items(places) { place ->
                Column(modifier = Modifier.fillMaxWidth().clickable { onPick(place) }.padding(vertical = 12.dp)) {
                    Text(place.placeName)
                    Text(place.address)
                }
                Divider()
            }
        }
    }
}

/** A Google prediction carries its place id in description and no coordinates; an own location has coordinates. */
internal fun CustomerAddressDataModel.withPlaceId(): CustomerAddressDataModel =
    if (latitude.isEmpty()) copy(placeId = description, description = "") else this
