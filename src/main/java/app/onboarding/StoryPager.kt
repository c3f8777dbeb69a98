/*
 * Shows onboarding stories as a horizontal pager with one full-screen page per pagesData entry.
 * Each page stacks a cycling background, the story's image, a progress bar, a highlighted title, a
 * subtitle and a start button. Dynamic stories supply a URL and plain texts, while offline stories
 * supply resource ids. All pages share one pagerState and one remembered coroutine scope, so taps
 * on any page and the lambda handed to the progress bar scroll the same pager. A per-page
 * press-and-hold flag goes to the progress bar, and the button passes the page index to
 * onPageChanged.
 */
package app.onboarding

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.AppButton
import button.ButtonType
import theme.AppColors
import theme.AppTheme
import app.story.StoryContent
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun StoryPager(
    modifier: Modifier = Modifier,
    pagesData: ImmutableList<StoryContent> = persistentListOf(),
    onPageChanged: (Int) -> Unit = IgnorePageChange,
    onDestroyMainActivity: () -> Unit = NoOpAction,
    pageIndex: Int = 0,
) {
    // With no pages there is no pager at all: only the first onboarding background fills the
    // screen, and the function returns before any pager state is created.
    if (pagesData.isEmpty()) {
        AsyncImage(
            model = R.drawable.background_onboarding_1,
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        return
    }
    val context = LocalContext.current
    // The pageIndex argument only picks the page shown when this state is first created. Inside
    // the pager, the lambda parameter of the same name shadows it and means the page being drawn.
    val pagerState = rememberPagerState(initialPage = pageIndex)
    val coroutineScope = rememberCoroutineScope()
    // Both navigation lambdas run in the remembered scope and check bounds before animating. With
    // 3 pages and the last one (index 2) showing, 2 < 2 fails and nothing scrolls;
    // goToPreviousPage likewise does nothing on index 0.
    val goToNextPage = {
        coroutineScope.launch {
            if (pagerState.currentPage < pagerState.pageCount - 1) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
    val goToPreviousPage = {
        coroutineScope.launch {
            if (pagerState.currentPage > 0) {
                pagerState.animateScrollToPage(pagerState.currentPage - 1)
            }
        }
    }
    // Backgrounds are chosen by page position, starting over from the first entry when there are
    // more pages than entries.
    val resources = listOf(
        R.drawable.background_onboarding_1,
        R.drawable.background_onboarding_2,
        R.drawable.background_onboarding_3,
    )
    HorizontalPager(
        count = pagesData.size,
        state = pagerState,
    ) { pageIndex ->
        val storyData = pagesData[pageIndex]
        // Set while the page is held down, so the progress indicator stops advancing
        val isAutoScrolling = remember { mutableStateOf(false) }
        // Decides which fields feed the image, title and subtitle below; any page that is not
        // DynamicStory is cast to OfflineStory.
        val isDynamicStory = storyData is StoryContent.DynamicStory
        Box(
            modifier = modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // onPress keeps the flag true until the finger lifts or the gesture is
                    // cancelled, since tryAwaitRelease returns in both cases. A quick tap
                    // therefore sets and clears the flag as well as firing onTap.
                    detectTapGestures(
                        onPress = {
                            isAutoScrolling.value = true
                            tryAwaitRelease()
                            isAutoScrolling.value = false
                        },
                        onTap = { offset ->
                            if (offset.x < size.width / 2) {
                                // A tap left of half the width goes back. On a page 1080 pixels
                                // wide, x = 300 goes to the previous page, and x = 540 or more
                                // goes to the next.
                                goToPreviousPage()
                            } else {
                                goToNextPage()
                            }
                        },
                    )
                },
        ) {
            // The cycle in numbers: page index 4 gives 4 % 3 = 1, which selects the second
            // background.
            AsyncImage(
                model = resources[pageIndex % resources.size],
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Drawn over the cycling background, this shows the story's own picture: a URL for
            // dynamic stories, a drawable id for offline ones.
            AsyncImage(
                model = if (isDynamicStory) {
                    val story = storyData as StoryContent.DynamicStory
                    story.imageUrl
                } else {
                    val story = storyData as StoryContent.OfflineStory
                    story.backgroundImageId
                },
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            Column {
                // Receives the total page count, the 1-based position of this page, and a flag
                // that is true while this page is held or is not the pager's current page. It also
                // receives callbacks for moving on and for onDestroyMainActivity.
                OnBoardingProgressBar(
                    pagesData.size,
                    pageIndex + 1,
                    isAutoScrolling.value || pageIndex != currentPage,
                    Modifier.padding(top = 36.dp),
                    { goToNextPage() },
                    { onDestroyMainActivity() },
                )
                val titleText = if (isDynamicStory) {
                    val story = storyData as StoryContent.DynamicStory
                    story.titleText
                } else {
                    val story = storyData as StoryContent.OfflineStory
                    // Offline titles are resolved through the context, while the offline subtitle
                    // below uses stringResource.
                    context.getString(story.titleTextId)
                }
                // Splitting on single spaces means two spaces in a row yield an empty word, which
                // is styled as plain text.
                val lstWord = titleText.split(" ")
                Text(
                    text = buildAnnotatedString {
                        // Words wrapped in underscores are highlighted and shown without the underscores
                        lstWord.forEachIndexed { index, temp ->
                            if (!(temp.startsWith("_") && temp.endsWith("_"))) {
                                withStyle(
                                    style = SpanStyle(
                                        color = AppColors.textOnImage,
                                        fontFamily = FontFamily(Font(R.font.montserrat_black)),
                                        fontWeight = FontWeight.Black,
                                        fontStyle = FontStyle.Italic,
                                        fontSize = 40.sp,
                                    ),
                                ) {
                                    append(temp)
                                }
                            } else {
                                // Uses the same style as plain words but with the mom_pancake
                                // color. For "_easy_" (length 6), substring(1, 5) appends "easy".
                                withStyle(
                                    style = SpanStyle(
                                        color = colorResource(R.color.mom_pancake),
                                        fontFamily = FontFamily(Font(R.font.montserrat_black)),
                                        fontWeight = FontWeight.Black,
                                        fontStyle = FontStyle.Italic,
                                        fontSize = 40.sp,
                                    ),
                                ) {
                                    append(temp.substring(1, temp.length - 1))
                                }
                            }
                            // Two spaces go between words but none after the last, so "Shop _easy_
                            // now" becomes three spans joined by two separators.
                            if (index != lstWord.size - 1) {
                                append("  ")
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 40.dp, end = 16.dp),
                    fontFamily = FontFamily(Font(R.font.montserrat_black)),
                    textAlign = TextAlign.Center,
                )
                val subTitleText = if (isDynamicStory) {
                    val story = storyData as StoryContent.DynamicStory
                    story.subTitleText
                } else {
                    val story = storyData as StoryContent.OfflineStory
                    // An offline story without a subtitle id shows an empty subtitle.
                    story.subTitleTextId?.let { stringResource(it) } ?: ""
                }
                Text(
                    text = subTitleText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp),
                    color = AppColors.textOnImage,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyText,
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Reports the index of the page whose button was pressed; the test tag lets UI
                // tests find the button.
                AppButton(
                    onClick = {
                        onPageChanged(pageIndex)
                    },
                    type = ButtonType.Primary.Default,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("btnMulaiPakaiAstro"),
                    text = stringResource(id = R.string.action_start_using_astro),
                )
            }
        }
    }
}
