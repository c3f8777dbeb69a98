/*
 * Renders a scaffold that lists the customer's saved addresses from a successful address state,
 * with a top search bar and a bottom add button. Every user action becomes an AddressEvent sent to
 * the single callback given to AddressScreen, which passes that callback unchanged to each row. A
 * row reports SetAddress when tapped and EditAddress when its edit icon is tapped, while the
 * screen itself reports Dismiss and AddAddress. The only state kept here is the scaffold state, so
 * selection and navigation are left to the caller.
 */
package app.address3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonType
import click.wrapClick
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.feature.galdatro.module.address.AddressState
import theme.ThemeAccess
import theme.ThemeColors
import app.activitysheet.SearchBar

/**
 * Draws one address row (location icon, label, address and edit icon) followed by a divider; every
 * parameter has a default, so it can be called with no arguments.
 */
@Composable
fun AddressItem(
    modifier: Modifier = Modifier,
    index: Int = 0,
    model: CustomerAddressDataModel = CustomerAddressDataModel(),
    onEvent: (AddressEvent) -> Unit = {},
) {
    // The row click is wrapped by wrapClick before being attached, and it reports the whole model
    // as the chosen address.
    val itemClick = wrapClick { onEvent(AddressEvent.SetAddress(model)) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = itemClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
        ) {
            // The caller's modifier is applied to this leading icon rather than to the row, and
            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(R.drawable.ic_location_point_filled),
                contentDescription = "icLocation",
                modifier = modifier
                    .align(Alignment.CenterVertically)
                    .padding(horizontal = 16.dp),
                tint = Color.Unspecified,
            )
            // weight(1f) gives the text column all the width left after the two icons, so long
            // labels are cut with an ellipsis on one line instead of pushing the edit icon out.
            Column(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f)
            ) {
                Text(
                    text = model.labelAddress,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeAccess.typography.regularHeadline,
                )
                Text(
                    text = model.address,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    color = ThemeColors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeAccess.typography.italicHint,
                )
            }
            // The button's own onClick does nothing; the edit event comes from the clickable on
            // the icon inside it.
            IconButton(
                onClick = {},
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = 16.dp)
                    .align(Alignment.CenterVertically),
            ) {
                // The test tag numbers rows from one, so the row at index 0 gets a tag ending in
                // 1.
                Icon(
                    painter = painterResource(R.drawable.ic_edit_filled),
                    contentDescription = "addressEdit",
                    modifier = Modifier
                        .clickable(onClick = { onEvent(AddressEvent.EditAddress(model)) })
                        .testTag("btnEditLokasi${index + 1}"),
                    tint = Color.Unspecified
                )
            }
        }
        // Divider line below the address row
        Box(modifier = Modifier
            .height(2.dp)
            .fillMaxWidth()
            .padding(start = 16.dp)
            .background(ThemeColors.divider)
        )
    }
}

/**
 * Takes only the Success state, so the caller must handle any other address state before showing
 * this screen.
 */
@Composable
fun AddressScreen(
    customerAddressState: AddressState.Success,
    event: (AddressEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered across recompositions and handed to Scaffold.
    val scaffoldState = rememberScaffoldState()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            SearchBar(
                text = stringResource(R.string.title_manage_address),
                // The navigation click leaves the screen.
                onClick = { event(AddressEvent.Dismiss) }
            )
        },
        bottomBar = {
            Box(modifier = Modifier.padding(16.dp)) {
                AppButton(
                    onClick = { event(AddressEvent.AddAddress) },
                    type = ButtonType.Filled.Primary,
                    modifier = Modifier.testTag("btnTambahAlamatBaru"),
                    text = stringResource(R.string.action_add_address),
                )
            }
        },
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // Draws one row per address in list order, and the index is used only for the row's
            // test tag. An empty list leaves just the top and bottom bars.
            itemsIndexed(customerAddressState.customerAddressDataModel) { index, address ->
                AddressItem(
                    index = index,
                    model = address,
                    onEvent = event,
                )
            }
        }
    }
}
