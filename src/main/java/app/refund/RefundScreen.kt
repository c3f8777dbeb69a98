package app.refund

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.camera.CameraPermission
import app.refund2.OptionSheet
import app.refund2.RefundableProductDataUiModel
import app.refund2.RequestRefundContentUiModel
import coil.compose.AsyncImage
import com.fendavel.shop.R
import button.AppButton
import button.ButtonStyle
import gallery.GalleryPicker
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import theme.ThemeAccess
import theme.Typography2
import app.toolbar.TopNavigationBar

/**
 * Hosts the refund request form and swaps it for a camera or gallery screen when the user picks a
 * media source. The chosen reason id, the reason text, the detail text and the evidence list live
 * here and are passed down. Product counts, loading flags, results and the reason sheet's
 * visibility come from the view model. The send button only reports the reason id and detail text
 * through onSendRequest; the outcome arrives later through uiState and is forwarded once to
 * onSuccessCreateRefund or onShowError.
 */
@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "MutableCollectionMutableState")
@Composable
fun RefundScreen(
    viewModel: RequestRefundViewModel,
    initialComplaintReason: String,
    onBackPressed: () -> Unit,
    onUploadMedia: (Uri) -> Unit,
    onShowError: (error: String) -> Unit,
    onSuccessCreateRefund: () -> Unit,
    onSendRequest: (reasonId: Int, detailComplaintReason: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val scaffoldState = rememberScaffoldState()
    // The MutableState object itself is kept, not just its value, so it can be handed to the media
    // handlers below; screenContent is a delegated view of the same state.
    val screenContentState = remember { mutableStateOf(ImageSource.DEFAULT_CONTENT) }
    var screenContent by screenContentState
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // view model's flows are not read while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val refundableProducts by viewModel.productItems.collectAsStateWithLifecycle()
    // 0 means no reason chosen yet, and canSendRequest checks for it.
    var selectedReasonId by remember { mutableStateOf(0) }
    // Starts at the placeholder text passed in. canSendRequest treats text still equal to
    // initialComplaintReason as no reason picked, so a reason from the sheet must differ from it
    // to count.
    var complaintReason by remember { mutableStateOf(initialComplaintReason) }
    var detailComplaintReason by remember { mutableStateOf("") }
    // A snapshot list copied from the view model and rebuilt whenever uiState.uploadedRefundProofs
    // changes, so any local edit lasts only until the next list arrives. Because it is a state
    // list, adding or removing entries recomposes its readers and re-evaluates canSendRequest.
    val images = remember(uiState.uploadedRefundProofs) { uiState.uploadedRefundProofs.toMutableStateList() }
    // Reason 7 only allows sending once a detail text has been written
    val isOtherReason by remember { derivedStateOf { selectedReasonId == 7 } }
    // Re-evaluated on each change of detailComplaintReason; the send button reads it only for
    // reason 7.
    val isDetailComplaintFilled by remember { derivedStateOf { detailComplaintReason.isNotEmpty() } }
    // Keyed on images because the derivation captures the list instance; without the key it would
    // keep watching the old list after a rebuild. The other inputs are state reads, so
    // derivedStateOf tracks them itself.
    val canSendRequest by remember(images) {
        derivedStateOf {
            // All four conditions must hold: at least one evidence image, a reason text that
            // differs from the initial one, a non-zero reason id, and at least one product with a
            // selected quantity above zero. For example, one image, reason id 3 and one product at
            // quantity 1 gives true; setting that quantity back to 0 gives false.
            images.isNotEmpty() &&
                complaintReason != initialComplaintReason &&
                selectedReasonId != 0 &&
                refundableProducts.any { it.selectedQty > 0 }
        }
    }
    // The sheet starts hidden, and skipHalfExpanded makes show() go straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // show() and hide() are suspend functions, so the click handlers launch them in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopNavigationBar(
                title = stringResource(R.string.refund_order_problem_title),
                onBackClick = onBackPressed,
            )
        },
    ) {
        // The media capture screens replace the form while they are shown
        when (screenContent.ordinal) {
            // A cancelled capture or pick only switches back to the form.
            1 -> CameraPermission(ImagePickResultHandler(screenContentState, onUploadMedia))
            2 -> GalleryPicker(ImagePickedHandler(screenContentState, onUploadMedia))
            else -> if (uiState.isPageLoading) {
                // A full-screen spinner replaces the form while the page's data is loading.
                Box(Modifier.fillMaxSize()) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            } else {
                // Text and reason values update local state here. The product counters receive the
                // view model, and file removal receives both the local images list and the view
                // model.
                RefundRequestContent(
                    requestRefundContentUiModel = RequestRefundContentUiModel(refundableProducts, images),
                    selectedReasonId = selectedReasonId,
                    complaintReason = complaintReason,
                    detailComplaintReason = detailComplaintReason,
                    isOtherReason = isOtherReason,
                    isDetailComplaintFilled = isDetailComplaintFilled,
                    canSendRequest = canSendRequest,
                    increaseItemCount = IncreaseProductCountReference(viewModel),
                    decreaseItemCount = DecreaseProductCountReference(viewModel),
                    onShowSelectReason = { viewModel.updateReasonOptionState(true) },
                    onClickAddFile = { scope.launch { sheetState.show() } },
                    onDetailComplaintReasonValueChange = { detailComplaintReason = it },
                    onRemoveFile = RemoveImageAction(images, viewModel),
                    onSendRequest = onSendRequest,
                    isUploading = uiState.isUploadImageLoading,
                )
                // Shown while a request is in flight; while it is shown, neither result effect
                // below is composed.
                if (uiState.isLoading) {
                    Box(Modifier.fillMaxSize()) {
                        CircularProgressIndicator(Modifier.align(Alignment.Center))
                    }
                } else if (uiState.successCreateRefundData != null) {
                    // Keyed on the result value, so onSuccessCreateRefund fires once per distinct
                    // result and not on every recomposition.
                    LaunchedEffect(uiState.successCreateRefundData) { onSuccessCreateRefund() }
                } else if (uiState.errorMessage.isNotEmpty()) {
                    // Fires once per distinct message. The same message triggers it again only
                    // after this branch has left composition, for example when loading took over
                    // in between.
                    LaunchedEffect(uiState.errorMessage) { onShowError(uiState.errorMessage) }
                }
            }
        }
        // Pairs of label and icon. OptionSheet hands back the tapped row's icon; its position picks
        // the media source.
        val options = listOf(
            stringResource(R.string.text_use_camera) to R.drawable.ic_camera,
            stringResource(R.string.text_use_gallery) to R.drawable.ic_gallery,
        ).toImmutableList()
        // The tapped icon's position in options picks an ImageSource by ordinal, offset by one:
        // the camera icon at index 0 gives ordinal 1 (CameraPermission), and the gallery icon at
        // index 1 gives ordinal 2 (GalleryPicker). An icon not in the list gives indexOfFirst -1,
        // so ordinal 0, which the when above treats as the form. The second callback only hides
        // the sheet.
        OptionSheet(
            { icon -> screenContent = ImageSource.values()[options.indexOfFirst { it.second == icon } + 1] },
            { scope.launch { sheetState.hide() } },
            sheetState,
            options,
        )
        // Receives uiState, the current id, a selection callback and a visibility callback that
        // forwards straight to updateReasonOptionState.
        ReasonOptionBottomSheet(
            uiState,
            selectedReasonId,
            { reasonId, reason ->
                complaintReason = reason
                // The text is shown in ComplaintReasonPicker and the id goes to onSendRequest; the
                // sheet is closed only after both are stored.
                selectedReasonId = reasonId
                viewModel.updateReasonOptionState(false)
            },
            { viewModel.updateReasonOptionState(it) },
        )
    }
}

/**
 * A stateless form body: every value comes from parameters and every change is reported through
 * callbacks. The scrolling part holds the banner, products, evidence, reason and detail, and the
 * send button sits outside it.
 */
@Composable
fun RefundRequestContent(
    requestRefundContentUiModel: RequestRefundContentUiModel,
    selectedReasonId: Int,
    complaintReason: String,
    detailComplaintReason: String,
    isOtherReason: Boolean,
    isDetailComplaintFilled: Boolean,
    canSendRequest: Boolean,
    increaseItemCount: (Int) -> Unit,
    decreaseItemCount: (Int) -> Unit,
    onShowSelectReason: () -> Unit,
    onClickAddFile: () -> Unit,
    onDetailComplaintReasonValueChange: (String) -> Unit,
    onRemoveFile: (Int) -> Unit,
    onSendRequest: (reasonId: Int, detailComplaintReason: String) -> Unit,
    isUploading: Boolean,
    modifier: Modifier = Modifier,
) {
    // Remembered here so the scroll position survives recompositions of the form.
    val scrollState = rememberScrollState()
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the scrolling column all the height left after the button box, which
        // keeps the send button pinned at the bottom while the fields scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScroll(scrollState)
        ) {
            InfoBanner(stringResource(R.string.refund_disclaimer))
            Text(
                stringResource(R.string.refund_your_products),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                style = Typography2.sectionTitle
            )
            RefundProductList(
                requestRefundContentUiModel = requestRefundContentUiModel,
                increaseItemCount = increaseItemCount,
                decreaseItemCount = decreaseItemCount,
            )
            EvidenceUploadSection(
                requestRefundContentUiModel = requestRefundContentUiModel,
                isUploading = isUploading,
                onClickAddFile = onClickAddFile,
                onRemoveFile = onRemoveFile
            )
            ComplaintReasonPicker(
                onShowSelectComplaintReason = onShowSelectReason,
                complaintReason = complaintReason,
            )
            DetailComplaintReasonField(
                detailComplaintReason = detailComplaintReason,
                onDetailComplaintReasonValueChange = onDetailComplaintReasonValueChange
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            // For selectedReasonId 7 the detail text must also be non-empty; otherwise
            // canSendRequest alone decides. For example, with reason 7, all other conditions met
            // and an empty detail, the button is disabled, and typing one character enables it.
            AppButton(
                onClick = {
                    onSendRequest(selectedReasonId, detailComplaintReason)
                },
                style = ButtonStyle.Primary.Large,
                enabled = if (isOtherReason) canSendRequest && isDetailComplaintFilled else canSendRequest,
                text = stringResource(R.string.refund_send_request)
            )
        }
    }
}

/**
 * A free-text detail field whose text is owned by the caller, while focus state is kept locally.
 */
@Composable
fun DetailComplaintReasonField(
    detailComplaintReason: String,
    onDetailComplaintReasonValueChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // Updated by onFocusChanged and used only to switch the label style between its focused and
    // unfocused forms.
    var isFocused by remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        // Done on the keyboard clears focus, which also sets isFocused back to false through
        // onFocusChanged.
        OutlinedTextField(
            value = detailComplaintReason,
            onValueChange = { onDetailComplaintReasonValueChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .height(94.dp)
                .onFocusChanged { isFocused = it.isFocused }
                .focusRequester(focusRequester)
                .background(Color.Transparent),
            label = {
                Text(
                    text = stringResource(R.string.refund_detail_complaint_reason_hint),
                    style = if (isFocused) Typography2.fieldLabel else Typography2.regularSubhead
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            interactionSource = interactionSource,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = ThemeAccess.colors.primary,
                unfocusedBorderColor = colorResource(R.color.color_mercury_grey),
                focusedLabelColor = ThemeAccess.colors.primary,
            )
        )
    }
}

/**
 * A read-only field that shows the chosen reason text and opens the reason sheet on tap; it holds
 * no state of its own.
 */
@Composable
fun ComplaintReasonPicker(
    onShowSelectComplaintReason: () -> Unit,
    complaintReason: String,
    modifier: Modifier = Modifier,
) {
    // Padding comes before border and clickable, so the outer margin is neither bordered nor
    // tappable.
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 24.dp, end = 16.dp)
        .border(1.dp, ThemeAccess.colors.fieldBorder, RoundedCornerShape(8.dp))
        .clickable {
            onShowSelectComplaintReason()
        }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                with(ThemeAccess.colors) {
                    Text(
                        text = stringResource(R.string.refund_reason),
                        style = Typography2.fieldLabel.copy(
                            color = mercuryGrey
                        )
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    // Kept to one line with an ellipsis, so a long reason never makes the field
                    // taller.
                    Text(
                        text = complaintReason,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Typography2.regularSubhead.copy(
                            color = brandGrey900
                        )
                    )
                }
            }
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = "",
                modifier = Modifier.size(18.dp),
                tint = ThemeAccess.colors.mercuryGrey
            )
        }
    }
}

/**
 * A horizontal strip of uploaded images followed by one add tile. EvidenceUploadSection uses it
 * only when at least one image exists.
 */
@Composable
fun UploadedEvidenceList(
    requestRefundContentUiModel: RequestRefundContentUiModel,
    onClickAddFile: () -> Unit,
    onRemoveFile: (Int) -> Unit,
    isUploading: Boolean,
    modifier: Modifier = Modifier,
) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
        // The index is the image's position in images, and it is the value onRemoveFile receives
        // when that image's close icon is tapped.
        itemsIndexed(requestRefundContentUiModel.images) { index, uploadedImage ->
            UploadedImageItem(
                imageUrl = uploadedImage,
                index = index,
                onRemoveFile = onRemoveFile
            )
        }
        // The add tile is always last. It shows a spinner instead of the placeholder while
        // isUploading is true and stays clickable meanwhile.
        item {
            UploadFileIcon(
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .size(64.dp)
                    .clickable { onClickAddFile() },
                canvasModifier = Modifier.size(64.dp),
                isLoading = isUploading
            )
        }
    }
}

/**
 * Draws a dashed rounded outline with either a centered spinner or a placeholder image. The outer
 * modifier sizes the box and makes it clickable; canvasModifier sizes the outline separately, so
 * callers pass matching sizes.
 */
@Composable
fun UploadFileIcon(
    modifier: Modifier = Modifier,
    canvasModifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The dash intervals are in pixels, 10px drawn and 10px gap, and the stroke is 1dp
        // converted to pixels for the current density.
        Canvas(modifier = canvasModifier) {
            drawRoundRect(
                color = Color.LightGray,
                style = Stroke(
                    width = 1.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                ),
                cornerRadius = CornerRadius(8.dp.toPx())
            )
        }
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(20.dp)
                    .height(20.dp),
                strokeWidth = 2.dp
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_image_placeholder),
                contentDescription = "add file",
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
            )
        }
    }
}

/**
 * A section header followed by the evidence area, whose layout depends on whether any image
 * exists.
 */
@Composable
fun EvidenceUploadSection(
    requestRefundContentUiModel: RequestRefundContentUiModel,
    isUploading: Boolean,
    onClickAddFile: () -> Unit,
    onRemoveFile: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = ThemeAccess.colors.dividerGrey,
            thickness = 8.dp
        )
        Text(
            text = stringResource(R.string.refund_upload_file_evidence),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            style = Typography2.sectionTitle
        )
        if (requestRefundContentUiModel.images.isNotEmpty()) {
            UploadedEvidenceList(
                requestRefundContentUiModel = requestRefundContentUiModel,
                onClickAddFile = onClickAddFile,
                onRemoveFile = onRemoveFile,
                isUploading = isUploading,
            )
        } else {
            // With no images, a single full-width add box is shown, and isLoading keeps its
            // default of false here.
            UploadFileIcon(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(64.dp)
                    .clickable { onClickAddFile() },
                canvasModifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
            )
        }
    }
}

/**
 * Lists the products that can be refunded and lets the user set a quantity for each.
 */
@Composable
fun RefundProductList(
    requestRefundContentUiModel: RequestRefundContentUiModel,
    increaseItemCount: (Int) -> Unit,
    decreaseItemCount: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only products with a positive maxRefundableQty are counted, and the list height is derived
    // from this count; for example, 3 such products give 264dp.
    val filteredProducts = requestRefundContentUiModel.refundableProductsUiModel.filter { it.maxRefundableQty > 0 }
    // A LazyColumn nested in a vertically scrolling Column needs a bounded height, or Compose
    // throws on the infinite constraint; this fixed height provides it.
    LazyColumn(modifier = Modifier
        .height((filteredProducts.size * 88).dp)
    ) {
        val products = requestRefundContentUiModel.refundableProductsUiModel
        // Iterates the full list, so index is the position in refundableProductsUiModel; products
        // with no refundable quantity emit nothing.
        itemsIndexed(products) { index, product ->
            if (product.maxRefundableQty > 0) {
                RefundProductItem(
                    product = product,
                    index = index,
                    increaseItemCount = increaseItemCount,
                    decreaseItemCount = decreaseItemCount
                )
            }
        }
    }
}

/**
 * One product row with the image, the name, and either a choose button or a stepper depending on
 * the selected quantity. The callbacks receive productId, not the row index.
 */
@Composable
fun RefundProductItem(
    product: RefundableProductDataUiModel,
    index: Int,
    increaseItemCount: (Int) -> Unit,
    decreaseItemCount: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(82.dp)
    ) {
        // Made transparent rather than removed on the first row, so every row keeps the same
        // height.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (index != 0) 1f else 0f)
                .padding(horizontal = 16.dp),
            color = ThemeAccess.colors.dividerGrey,
            thickness = 1.dp
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = product.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(46.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentHeight()
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    product.productName,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = Typography2.regularCaption
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Quantity 0 shows the choose button, which calls increaseItemCount just as the
                // stepper's plus does; any quantity above 0 shows the stepper.
                if (product.selectedQty == 0) {
                    // Product not selected
                    AppButton(
                        onClick = {
                            increaseItemCount(product.productId)
                        },
                        style = ButtonStyle.Secondary.Small,
                        modifier = Modifier.width(100.dp),
                        text = stringResource(R.string.refund_choose_product)
                    )
                } else {
                    // Product selected
                    ItemCountStepper(
                        count = product.selectedQty,
                        onDecrease = {
                            decreaseItemCount(product.productId)
                        },
                        onIncrease = {
                            increaseItemCount(product.productId)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Minus, count and plus inside a fixed 92x32dp bordered box. The count is not bounded here; the
 * callbacks decide what a tap does.
 */
@Composable
fun ItemCountStepper(
    count: Int,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both tap areas share one interaction source, and with indication null neither shows a
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.then(
            Modifier
                .width(92.dp)
                .height(32.dp)
                .border(1.dp, ThemeAccess.colors.strokeGrey, RoundedCornerShape(8.dp))
        )
    ) {
        // weight(1f) on both halves splits the width left after the count text and the two 12dp
        // spacers equally between minus and plus.
        Surface(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onDecrease
                ),
            color = Color.Transparent
        ) {
            Text("-", textAlign = TextAlign.Center)
        }
        Spacer(modifier = Modifier.width(12.dp))
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = count.toString(),
                textAlign = TextAlign.Center,
                style = Typography2.counterText,
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Surface(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onIncrease
                ),
            color = Color.Transparent
        ) {
            Text("+", textAlign = TextAlign.Center)
        }
    }
}

/**
 * A rounded info box with an icon and text, which split the inner width 1:9 by weight.
 */
@Composable
fun InfoBanner(
    content: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(ThemeAccess.colors.infoBackground, RoundedCornerShape(8.dp))
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Centered vertically on its own even though the row aligns its children to the top,
            // so the text stays top-aligned.
            Image(
                painter = painterResource(R.drawable.ic_information_circle_blue),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f)
            )
            Text(
                text = content,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(9f),
                style = Typography2.regularCaption
            )
        }
    }
}

/**
 * One uploaded image thumbnail with a close icon at its top-right corner.
 */
@Composable
fun UploadedImageItem(
    imageUrl: String,
    index: Int,
    onRemoveFile: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(Modifier.padding(horizontal = 6.dp)) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        // Tapping reports this item's index through onRemoveFile; this composable removes nothing
        // itself.
        Image(
            painter = painterResource(R.drawable.ic_close_circle_grey),
            contentDescription = "remove button",
            modifier = Modifier
                .padding(top = 4.dp, end = 4.dp)
                .size(16.dp)
                .align(Alignment.TopEnd)
                .clickable { onRemoveFile(index) },
            contentScale = ContentScale.Fit
        )
    }
}
