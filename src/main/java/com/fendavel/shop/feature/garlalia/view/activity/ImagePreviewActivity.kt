/*
 * Shows the image attachments of one chat message full screen, with the sender and time above and
 * a page counter below. onCreate reads the message id and start position from the intent. The view
 * model, built lazily by the factory from the same id, supplies the message and the gallery and
 * options visibility flags. MessageScreen filters link previews out of the attachments and shares
 * one pager state among the pager, the counter, a three-column gallery sheet and an options menu,
 * so a gallery tap moves the pager and every option acts on the current page. The gallery and menu
 * are overlays, shown or hidden through the view model's toggle methods.
 */
package com.fendavel.shop.feature.garlalia.view.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import attachments.imageUrl
import avatar.UserAvatar
import chatclient.ChatApiService
import coil.compose.rememberAsyncImagePainter
import com.fendavel.shop.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import lazylayout.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppTypography
import app.chat.preview.ImagePreviewOption
import imageoptions.imagePreviewOptions
import imagepreview.ImagePreviewViewModel
import imagepreview.ImagePreviewViewModelFactory
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import timestamp.MessageTimestamp

@OptIn(ExperimentalPagerApi::class, ExperimentalPermissionsApi::class)
class ImagePreviewActivity : ComponentActivity() {

    /**
     * Built on first use of viewModel, which happens when setContent composes MessageScreen, so
     * the messageId check in onCreate has already run. The id comes from the same intent extra
     * that onCreate reads, and a missing extra becomes an empty string here.
     */
    private val factory by lazy {
        ImagePreviewViewModelFactory(
            ChatApiService.requireApiService(),
            intent?.getStringExtra("messageId").orEmpty(),
            false
        )
    }

    /**
     * Holds the shown message and the two overlay flags; every composable in this activity reads
     * or toggles this one instance.
     */
    val viewModel: ImagePreviewViewModel by viewModels { factory }

    /**
     * Full-screen dimmed overlay with a bottom sheet that lists every filtered image in a grid. A
     * tap on the dim area outside the sheet closes the gallery. The caller shows or hides the
     * whole overlay through AnimatedVisibility bound to isShowingGallery.
     */
    @Composable
    fun PreviewContent(
        pagerState: PagerState,
        images: ImmutableList<Attachment>,
        modifier: Modifier = Modifier
    ) {
        // Every grid cell shows the avatar of this one message's sender, since all the images come
        // from the same message.
        val message = viewModel.message
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.overlay)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { viewModel.toggleGallery(false) }
                )
        ) {
            Surface(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomCenter)
                    // Consumes clicks so they don't reach the overlay behind the sheet.
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    ),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                color = LocalAppColors.current.surface,
                elevation = 4.dp
            ) {
                Column {
                    TopBar()
                    // Fixed(3) splits the sheet width into three equal columns; seven images give
                    // rows of 3, 3 and 1.
                    LazyVerticalGrid(columns = GridCells.Fixed(3)) {
                        itemsIndexed(images) { index, image ->
                            AttachmentItem(
                                position = index,
                                image = image,
                                user = message.user,
                                pagerState = pagerState
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Close icon at the start and a title in the centre; inside a Box each child aligns on its
     * own, so the title stays centred whatever the icon's width.
     */
    @Composable
    fun TopBar() {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close_grey),
                contentDescription = stringResource(R.string.cancel),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(8.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(),
                        onClick = { viewModel.toggleGallery(false) },
                    ),
                tint = LocalAppColors.current.onSurface
            )
            Text(
                text = stringResource(R.string.image_preview),
                modifier = Modifier.align(Alignment.Center),
                color = LocalAppColors.current.onSurface,
                style = LocalAppTypography.current.title
            )
        }
    }

    /**
     * Square gallery cell: fillMaxWidth inside a grid column plus aspectRatio(1f) makes the height
     * equal the column width, and Crop fills that square without distortion. position is the grid
     * index, which matches the pager page because the grid and the pager get the same filtered
     * list.
     */
    @Composable
    fun AttachmentItem(
        position: Int,
        image: Attachment,
        user: User,
        pagerState: PagerState
    ) {
        // Scope is tied to this item's composition, so a scroll launched from it is cancelled if
        // the item leaves composition.
        val coroutineScope = rememberCoroutineScope()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clickable {
                    // animateScrollToPage suspends, so it needs a coroutine. The pager scrolls to
                    // the tapped image underneath first, then the gallery fades out.
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(position)
                        viewModel.toggleGallery(false)
                    }
                }
        ) {
            Image(
                painter = rememberAsyncImagePainter(image.imageUrl()),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            UserAvatar(
                user = user,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(8.dp)
                    .size(24.dp)
            )
        }
    }

    /**
     * Shows the pager's current page plus one over the image count, so the first of four images
     * reads 1/4. It recomposes as pagerState.currentPage changes with each swipe.
     */
    @Composable
    fun ThumbnailRow(
        pagerState: PagerState,
        images: ImmutableList<Attachment>,
    ) {
        val size = images.size
        Surface(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            color = LocalAppColors.current.surface,
            elevation = 4.dp
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                Text(
                    text = "${pagerState.currentPage + 1}/$size",
                    modifier = Modifier.align(Alignment.Center),
                    color = LocalAppColors.current.onSurface,
                    style = LocalAppTypography.current.title
                )
            }
        }
    }

    /**
     * Full-screen pager with one page per image, each scaled with Fit so the whole image stays
     * visible. An empty list calls finish() and closes the screen instead of showing an empty
     * pager; this happens when the message has no attachments or only link previews.
     */
    @Composable
    fun ImageList(
        pagerState: PagerState,
        images: ImmutableList<Attachment>
    ) {
        if (images.isEmpty()) {
            finish()
        } else {
            HorizontalPager(
                count = images.size,
                modifier = Modifier.background(LocalAppColors.current.background, RectangleShape),
                state = pagerState
            ) { page ->
                Image(
                    painter = rememberAsyncImagePainter(images[page].imageUrl()),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }

    /**
     * Stacks the scaffold and the two overlays in one Box, where later children draw on top: the
     * options menu above the gallery, and both above the pager and bars.
     */
    @Composable
    fun MessageScreen(
        message: Message,
        initialPage: Int
    ) {
        // Link previews are not shown as images.
        val images = message.attachments.filterNot {
            // An attachment counts as a link preview if either titleLink or ogUrl is set; only the
            // rest become pages, and every list index below refers to this filtered list.
            it.titleLink != null || it.ogUrl != null
        }
        // An out-of-range start position falls back to the first page: initialPage 5 with three
        // images gives page 0, as does any value when the list is empty. rememberPagerState uses
        // this value only on first composition, so later changes to initialPage do not move the
        // pager.
        val pagerState = rememberPagerState(initialPage.takeIf { it in images.indices } ?: 0)

        Box(modifier = Modifier.fillMaxSize()) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { ActionBar(message) },
                bottomBar = { ThumbnailRow(pagerState, images.toImmutableList()) },
                content = { ImageList(pagerState, images.toImmutableList()) }
            )
            // The gallery fades in and out as isShowingGallery changes; it shares pagerState so
            // picking a cell moves the main pager.
            AnimatedVisibility(
                visible = viewModel.isShowingGallery,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                PreviewContent(pagerState, images.toImmutableList())
            }
            AnimatedVisibility(
                visible = viewModel.isShowingOptions,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The menu lists the options from imagePreviewOptions, and each one acts on the
                // image on the pager's current page.
                BottomBar(imagePreviewOptions(), pagerState, images.toImmutableList())
            }
        }
    }

    @Composable
    fun MessageHeader(
        message: Message,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = message.user.name,
                color = LocalAppColors.current.onSurface,
                style = LocalAppTypography.current.title
            )
            // Prefers the edit time, then the creation time, and falls back to the current time
            // only when the message has neither.
            MessageTimestamp(date = message.updatedAt ?: message.createdAt ?: Date())
        }
    }

    /**
     * One menu row for one option, gated on the storage write permission. With the permission
     * already granted, a tap closes the menu and runs the option at once. Otherwise the action is
     * stored and the permission is requested, and the LaunchedEffect below runs it once the grant
     * arrives.
     */
    @Composable
    fun StoragePermissionBar(
        option: ImagePreviewOption,
        pagerState: PagerState,
        attachments: ImmutableList<Attachment>
    ) {
        val permissionRequested = rememberSaveable { mutableStateOf(false) }
        val storagePermissionState = rememberPermissionState("android.permission.WRITE_EXTERNAL_STORAGE") {
            permissionRequested.value = true
        }
        // Action waiting for the storage permission to be granted.
        val pendingAction = remember { mutableStateOf<((Context) -> Unit)?>(null) }
        val permissionContext = LocalContext.current
        // Keyed on the granted flag, so it runs on first composition and again only when that flag
        // changes, usually from false to true after the dialog. Each row has its own stored
        // action, so only the row that was tapped acts on the grant.
        LaunchedEffect(storagePermissionState.status.isGranted) {
            if (storagePermissionState.status.isGranted) {
                pendingAction.value?.let { action ->
                    action.invoke(permissionContext)
                    viewModel.toggleImageOptions(false)
                }
                // Cleared whether or not an action was pending, so a stored action runs at most
                // once.
                pendingAction.value = null
            }
        }
        val context = LocalContext.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.surface)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    onClick = {
                        val attachment = attachments[pagerState.currentPage]
                        if (storagePermissionState.status.isGranted) {
                            // With permission already held, the menu closes before the option
                            // runs; in the deferred path the option runs first and the effect then
                            // closes the menu.
                            viewModel.toggleImageOptions(false)
                            viewModel.onImageOptionSelected(option, attachment, context)
                        } else {
                            // The lambda captures this attachment, so the image shown at tap time
                            // is used even if the page changes while the permission dialog is
                            // open. If the request is denied, the action stays stored until a
                            // later grant or another tap replaces it.
                            pendingAction.value = { ctx ->
                                viewModel.onImageOptionSelected(option, attachment, ctx)
                            }
                            // The result comes back through storagePermissionState; a grant flips
                            // isGranted, which restarts the LaunchedEffect above.
                            storagePermissionState.launchPermissionRequest()
                        }
                    }
                )
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = option.iconPainter,
                contentDescription = option.title,
                modifier = Modifier.size(18.dp),
                tint = option.iconColor
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = option.title,
                color = option.titleColor,
                fontSize = 12.sp,
                style = LocalAppTypography.current.body
            )
        }
    }

    /**
     * Dimmed full-screen overlay with a 150dp menu card in the top-end corner; a tap on the dim
     * area closes the menu. Each option gets its own StoragePermissionBar, so every option goes
     * through the storage permission check before it runs.
     */
    @Composable
    fun BottomBar(
        options: ImmutableList<ImagePreviewOption>,
        pagerState: PagerState,
        images: ImmutableList<Attachment>,
        modifier: Modifier = Modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.overlay)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { viewModel.toggleImageOptions(false) }
                )
        ) {
            Surface(
                modifier = modifier
                    .padding(16.dp)
                    .width(150.dp)
                    .wrapContentHeight()
                    .align(Alignment.TopEnd),
                shape = RoundedCornerShape(16.dp),
                color = LocalAppColors.current.surface,
                elevation = 4.dp
            ) {
                Column {
                    options.forEach { option ->
                        StoragePermissionBar(option, pagerState, images)
                    }
                }
            }
        }
    }

    /**
     * Opens the options menu. The unbounded ripple can spread past the 24dp icon bounds.
     */
    @Composable
    fun OptionsButton(modifier: Modifier = Modifier) {
        Icon(
            painter = painterResource(R.drawable.ic_menu),
            contentDescription = stringResource(R.string.image_options),
            modifier = modifier
                .size(24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false),
                    onClick = { viewModel.toggleImageOptions(true) }
                ),
            tint = LocalAppColors.current.onSurface
        )
    }

    @Composable
    fun ActionBar(message: Message) {
        Surface(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            color = LocalAppColors.current.surface,
            elevation = 4.dp
        ) {
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the header all the width the button does not need, which keeps
                // the options button at the end of the row.
                MessageHeader(message = message, modifier = Modifier.weight(1f))
                OptionsButton()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messageId = intent?.getStringExtra("messageId").orEmpty()
        // The elvis covers a null intent; a missing extra already yields 0 from getIntExtra's
        // default.
        val initialPage = intent?.getIntExtra("attachmentPosition", 0) ?: 0

        // Throws IllegalArgumentException for a missing or blank id before setContent, and so
        // before the composition first reads viewModel.
        require(messageId.isNotBlank()) { "Missing messageId to load images." }
        setContent {
            AppTheme {
                // The intent position is only a start page; MessageScreen clamps it to the
                // filtered image list.
                MessageScreen(
                    message = viewModel.message,
                    initialPage = initialPage
                )
            }
        }
    }
}
