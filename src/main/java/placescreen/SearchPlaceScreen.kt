/*
 * Builds a Compose screen for searching for a place or picking a saved address. The screen is
 * drawn from state the caller passes in, and every user action goes back through callbacks.
 * searchPlaceContent picks its body from PlaceSearchState: Empty and Failure show a not-found
 * view, Loading shows shimmer placeholders and Success shows a result list. In the Idle state it
 * shows a current-location row plus the address history. Most taps become PlaceUiEvent values sent
 * through onPlaceSelected. SearchResultList draws the addressItem rows and reports when scrolling
 * starts and stops, and two bottom sheets are composed after the Scaffold.
 */
package placescreen

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.fendavel.shop.data.customer.model.CustomerAddressDataModel
import com.fendavel.shop.feature.galdatro.module.place.PlaceUiEvent
import com.valentinilk.shimmer.shimmer
import designsystem.BaseColors
import emptystate.EmptyStateView
import errorhandling.ErrorHandler
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import app.result.AddressResult
import location.LocationPermissionState
import logging.ErrorLogger
import search.PlaceSearchState
import app.galdatro.place.SearchPlaceResult
import sheet.AddressPageSheet
import welrotra.bottomsheet.AddressPageState
import welrotra.bottomsheet.PermissionFallbackBottomSheet
import welrotra.bottomsheet.PermissionFallbackEvent
import welrotra.bottomsheet.RecipientSheetEvent
import app.activitysheet.SearchTextField
import theme.ThemeAccess
import theme.ThemeColors
import util.debounced

/**
 * A clickable row with a map icon, a label and an optional subtitle. The default label is read
 * from a string resource during composition.
 */
@Composable
fun useCurrentLocationButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    label: String = stringResource(id = R.string.title_use_my_current_location),
    subtitle: String = ""
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(vertical = 16.dp)
            .clickable(onClick = onClick)
            .testTag("btnPakaiLokasiSaatIni")
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_bulleye_map),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier.padding(end = 12.dp)
        )
        Column {
            Text(
                text = label,
                modifier = Modifier.fillMaxWidth(),
                style = ThemeAccess.typography.semiboldLabel.copy(fontWeight = FontWeight.SemiBold),
                color = ThemeAccess.colors.primary
            )
            // A blank subtitle leaves the row as the label only. The Denied branch of
            // searchPlaceContent passes the need_permission text here.
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.fillMaxWidth(),
                    style = ThemeAccess.typography.italicLarge,
                    color = ThemeAccess.colors.secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * One address row. isVisible chooses the title (full address if true, place name if false) and
 * controls whether the edit icon is shown.
 */
@Composable
fun addressItem(
    modifier: Modifier = Modifier,
    index: Int = 0,
    model: CustomerAddressDataModel = CustomerAddressDataModel(),
    isVisible: Boolean = false,
    onClick: (CustomerAddressDataModel, Boolean) -> Unit = { _, _ -> },
    onEditAddressClick: (CustomerAddressDataModel) -> Unit = {}
) {
    // Test tags use a 1-based number, so index 0 gets the tag "selectInputRow1" and
    // "btnGantiAlamat1".
    val currentIndex = index + 1
    Row(verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .padding(vertical = 16.dp)
            .clickable(onClick = debounced {
                // The click goes through debounced from util. It passes isVisible back so the
                // receiver knows whether the row was shown as editable.
                onClick(model, isVisible)
            })
            .testTag("selectInputRow$currentIndex")) {
        // Entries for which isLocationTypeVm() is true get the ic_avm icon, and all others get the
        // filled location point.
        Icon(painter = painterResource(
            id = if (model.isLocationTypeVm()) R.drawable.ic_avm
            else R.drawable.ic_location_point_filled
        ), contentDescription = null, tint = Color.Unspecified,
            modifier = Modifier.padding(end = 12.dp))
        // weight(1f) makes the text column take the width left over, so the trailing edit icon
        // keeps its room and long text is cut off before it.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = if (isVisible) model.address else model.placeName,
                modifier = Modifier.fillMaxWidth(),
                style = ThemeAccess.typography.semiboldLabel.copy(fontWeight = FontWeight.SemiBold),
                color = ThemeAccess.colors.primary
            )
            // The detail line is kept to one line with an ellipsis.
            Text(
                text = model.addressDetail,
                modifier = Modifier.fillMaxWidth(),
                style = ThemeAccess.typography.italicLarge, color = ThemeAccess.colors.secondary,
                maxLines = 1, overflow = TextOverflow.Ellipsis
            )
        }
        // The edit icon has its own clickable. A tap on the icon is handled there and goes to
        // onEditAddressClick, not to the row's onClick.
        if (isVisible) {
            Icon(painter = painterResource(id = R.drawable.ic_edit_filled),
                contentDescription = null, tint = Color.Unspecified,
                modifier = Modifier.padding(start = 12.dp).clickable {
                    onEditAddressClick(model)
                }.testTag("btnGantiAlamat$currentIndex"))
        }
    }
}

/**
 * A shimmer skeleton shaped like an address row: a 24dp icon square, a 120dp title bar and a
 * full-width detail bar.
 */
@Composable
fun placeholderItem(modifier: Modifier = Modifier) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // clip comes before background, so the placeholder colour is drawn inside the rounded 8dp
        // shape.
        Box(
            modifier = Modifier
                .padding(end = 12.dp)
                .clip(RoundedCornerShape(8.dp))
                .height(24.dp)
                .width(24.dp)
                .shimmer()
                .background(BaseColors.placeholder)
        )
        Column(modifier = Modifier.padding(vertical = 16.dp)) {
            Box(
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .height(16.dp)
                    .width(120.dp)
                    .shimmer()
                    .background(BaseColors.placeholder)
            )
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .height(16.dp)
                    .fillMaxWidth()
                    .shimmer()
                    .background(BaseColors.placeholder)
            )
        }
    }
}

/**
 * The not-found empty state. Its button calls onFindOtherLocationClick, and the callers turn that
 * into PlaceUiEvent.FindOtherLocation.
 */
@Composable
fun locationNotFound(
    onFindOtherLocationClick: () -> Unit = {}
) {
    EmptyStateView(
        R.drawable.ilus_location_not_found,
        stringResource(id = R.string.title_location_not_found),
        stringResource(id = R.string.title_lets_choose_other_location),
        showButton = true,
        buttonText = stringResource(id = R.string.action_find_other_location),
        onButtonClick = onFindOtherLocationClick
    )
}

/**
 * Stateless screen body: every piece of state comes in as a parameter, and every change goes out
 * through callbacks. The lint suppression is needed because the Scaffold content lambda ignores
 * the padding it is given; statusBarsPadding on the modifier keeps the layout clear of the status
 * bar.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun searchPlaceContent(
    state: PlaceSearchState,
    pageState: AddressPageState?,
    savedLocationState: AddressResult?,
    locationPermissionState: LocationPermissionState,
    addressHistoryState: SearchPlaceResult,
    modifier: Modifier = Modifier,
    seachTextProvider: () -> String = { "" },
    onSearchChange: (String) -> Unit = {},
    onTextFieldClicked: () -> Unit = {},
    onPlaceSelected: (PlaceUiEvent) -> Unit = {},
    onEvent: (RecipientSheetEvent) -> Unit = {},
    onEventPermission: (PermissionFallbackEvent) -> Unit = {},
    showBottomSheet: Boolean = false,
    showClose: Boolean = false,
    hideAddressHistory: Boolean = false,
    onSearchStateChange: (Boolean) -> Unit = {},
    onSearch: () -> Unit = {}
) {
    // The interaction source is remembered so the background clickable keeps the same one across
    // recompositions. Together with indication = null, a tap on empty space shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // A tap anywhere that no child handles sends ClearFocus.
                onPlaceSelected(PlaceUiEvent.ClearFocus)
            },
        topBar = {
            searchPlaceTopBar(
                onBack = { onPlaceSelected(PlaceUiEvent.Back) },
                onClose = { onPlaceSelected(PlaceUiEvent.Close) },
                showClose = showClose
            )
        }
    ) {
        Column {
            // The field reads its text through a provider lambda instead of a plain String value.
            SearchTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .testTag("inputSearchLocation"),
                textProvider = seachTextProvider,
                onValueChange = onSearchChange,
                onClick = onTextFieldClicked,
                onSearch = onSearch,
                leadingIcon = {
                    Icon(imageVector = Icons.Default.Search, contentDescription = null)
                }
            )
            // Each search state draws a different body below the field. Any subtype not listed
            // falls to else and draws nothing.
            when (state) {
                is PlaceSearchState.Empty -> locationNotFound(
                    onFindOtherLocationClick = { onPlaceSelected(PlaceUiEvent.FindOtherLocation) }
                )

                is PlaceSearchState.Failure -> {
                    // Failure shows the same not-found view as Empty and also passes the message
                    // to ErrorHandler.Show.
                    locationNotFound(
                        onFindOtherLocationClick = { onPlaceSelected(PlaceUiEvent.FindOtherLocation) }
                    )
                    ErrorHandler.Show(state.message)
                }

                is PlaceSearchState.Idle -> {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                    ) {
                        // Order matters here: a Loading saved location wins over the permission
                        // state. For example, Loading together with Granted shows a placeholder.
                        // When neither permission case matches, no location row is shown.
                        when {
                            savedLocationState is AddressResult.Loading -> placeholderItem()

                            locationPermissionState is LocationPermissionState.Granted -> useCurrentLocationButton(
                                onClick = { onPlaceSelected(PlaceUiEvent.UseCurrentLocation) }
                            )

                            // When permission is denied, the same row shows the need_permission
                            // subtitle and asks for permission instead of using the location.
                            locationPermissionState is LocationPermissionState.Denied -> useCurrentLocationButton(
                                subtitle = stringResource(id = R.string.need_permission),
                                onClick = { onPlaceSelected(PlaceUiEvent.RequestLocationPermission) }
                            )

                            else -> {}
                        }
                    }
                    // hideAddressHistory removes the whole history section, including its divider.
                    if (!hideAddressHistory) {
                        // A history error is only logged and shows nothing on screen. Idle and any
                        // other result also draw nothing.
                        when (addressHistoryState) {
                            is SearchPlaceResult.Error -> ErrorLogger.log(addressHistoryState.error)

                            is SearchPlaceResult.Loading -> {
                                // The 8dp divider separates the history block from the
                                // current-location row above it.
                                Divider(color = ThemeColors.divider, thickness = 8.dp)
                                Column(
                                    modifier = Modifier
                                        .padding(horizontal = 16.dp)
                                        .fillMaxWidth()
                                ) {
                                    placeholderList()
                                }
                            }

                            is SearchPlaceResult.Success -> {
                                // An empty successful history draws nothing, not even the divider.
                                if (addressHistoryState.addresses.isNotEmpty()) {
                                    Divider(color = ThemeColors.divider, thickness = 8.dp)
                                    Column(
                                        modifier = Modifier
                                            .padding(horizontal = 16.dp)
                                            .fillMaxWidth()
                                    ) {
                                        // History rows are editable, so each entry that is not a
                                        // VM location shows its full address and the edit icon.
                                        SearchResultList(
                                            items = addressHistoryState.addresses.toPersistentList(),
                                            onClick = { address, isEditable ->
                                                onPlaceSelected(PlaceUiEvent.SelectAddress(address, isEditable))
                                            },
                                            onEditAddressClick = { onPlaceSelected(PlaceUiEvent.EditAddress(it)) },
                                            onScrollStateChange = onSearchStateChange,
                                            isEditable = true
                                        )
                                    }
                                }
                            }

                            is SearchPlaceResult.Idle -> {}

                            else -> {}
                        }
                    }
                }

                is PlaceSearchState.Loading -> {
                    // While a search runs, a fixed list of ten shimmer rows is shown.
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                    ) {
                        placeholderList()
                    }
                }

                is PlaceSearchState.Success -> {
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                    ) {
                        // isEditable keeps its default of false here, so search results show the
                        // place name, have no edit icon and report isEditable = false in
                        // SelectPlace.
                        SearchResultList(
                            items = state.placeModels.toImmutableList(),
                            onClick = { place, isEditable ->
                                onPlaceSelected(PlaceUiEvent.SelectPlace(place, isEditable))
                            },
                            onScrollStateChange = onSearchStateChange
                        )
                    }
                }

                else -> {}
            }
        }
    }
    // Both sheets are composed after the Scaffold, not inside it. pageState and showBottomSheet
    // decide what they show.
    AddressPageSheet(pageState, onEvent)
    PermissionFallbackBottomSheet(showBottomSheet, onEventPermission)
}

/**
 * Draws a list of address rows in a scrolling Column and reports scroll activity to the caller.
 */
@Composable
fun SearchResultList(
    modifier: Modifier = Modifier,
    items: ImmutableList<CustomerAddressDataModel> = persistentListOf(),
    onClick: (CustomerAddressDataModel, Boolean) -> Unit = { _, _ -> },
    onEditAddressClick: (CustomerAddressDataModel) -> Unit = {},
    onScrollStateChange: (Boolean) -> Unit = {},
    isEditable: Boolean = false
) {
    val scrollState = rememberScrollState()
    // The effect is keyed on the remembered scrollState, so one collector runs for as long as the
    // list is on screen. snapshotFlow emits only when isScrollInProgress changes, so the callback
    // gets true when scrolling starts and false when it stops.
    LaunchedEffect(scrollState) {
        snapshotFlow {
            scrollState.isScrollInProgress
        }.collect { isScrolling ->
            onScrollStateChange(isScrolling)
        }
    }
    // verticalScroll on a plain Column composes every item at once, not lazily.
    Column(modifier = modifier.verticalScroll(scrollState)) {
        // The element from forEachIndexed is ignored, and each row reads items[index] instead.
        items.forEachIndexed { index, _ ->
            addressItem(
                index = index,
                model = items[index],
                isVisible = isEditable && !items[index].isLocationTypeVm(),
                onClick = onClick,
                onEditAddressClick = onEditAddressClick
            )
            // Dividers go only between rows: with three items, they follow index 0 and index 1.
            // Each divider starts 36dp in from the left.
            if (index != items.size - 1)
                Divider(color = BaseColors.divider, thickness = 1.dp, startIndent = 36.dp)
        }
    }
}

/**
 * A fixed column of ten placeholderItem rows, used for both the search loading state and the
 * history loading state.
 */
@Composable
fun placeholderList(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        repeat(10) {
            placeholderItem()
        }
    }
}
