/*
 * Draws a referral screen with Jetpack Compose. A cropped full-screen background image sits behind
 * a transparent top bar. Below it come the referral title, message and image from a ReferralModel,
 * then a terms note and a panel with the code card, a share note and a share button.
 * ReferralDetails holds no state of its own: it lays everything out from its parameters and hands
 * each tap to a callback its caller supplies. It uses ReferralTopBar as its Scaffold's top bar,
 * and it reads the context and clipboard once, passing them down to ReferralCodeContent and
 * ShareTextAction.
 */
package account

import account.model.ReferralModel
import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.ButtonStyle
import app.session.IconButton
import coil.compose.AsyncImage
import com.fendavel.shop.R
import palette.Palette
import theme.AppColors
import theme.AppFontSizes
import theme.AppFonts
import theme.AppTheme

/**
 * Transparent top bar with an empty title, a back arrow at the start and a "procedure" text action
 * at the end. It has no background or elevation, so the background image drawn behind it stays
 * visible. Both callbacks default to no-ops, so a caller that omits them gets controls that do
 * nothing when tapped.
 */
@Composable
fun ReferralTopBar(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = { },
    onProcedureClick: () -> Unit = { },
) {
    // In the icon's modifier chain, clickable comes after width and height, so only the 11 by 20
    // dp icon area takes taps. The 16 dp start padding is applied before the size, so it is not
    // part of the touch target.
    TopAppBar(
        title = { },
        modifier = modifier,
        navigationIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_left),
                contentDescription = stringResource(R.string.account_referral_cd_back),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .width(11.dp)
                    .height(20.dp)
                    .clickable { onBackClick() },
                tint = AppColors.textOnImage
            )
        },
        actions = {
            Text(
                text = stringResource(R.string.account_referral_procedure),
                color = AppColors.textOnImage,
                fontSize = AppFontSizes.topBarAction,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.family,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .clickable(onClick = onProcedureClick)
            )
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    )
}

/**
 * The lint suppression is there because the Scaffold's content uses only the top value of its
 * padding. The bottom padding is never applied to the column.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ReferralDetails(
    referralModel: ReferralModel,
    shareReferralMessage: String,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = { },
    onProcedureClick: () -> Unit = { },
    onHereClick: () -> Unit = {},
    onShareClick: (String) -> Unit = { },
) {
    // Read once here so that both the code card and the share click lambda use the same context
    // instance.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // Box draws its children in order, so the background image must be the first child to stay
    // behind the Scaffold.
    Box(modifier = modifier) {
        Image(
            painter = painterResource(R.drawable.bg_refferal_detail),
            contentDescription = stringResource(R.string.account_referral_cd_background),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // A transparent background is required here, or the Scaffold would paint over the image in
        // the Box.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ReferralTopBar(
                    onBackClick = onBackClick,
                    onProcedureClick = onProcedureClick
                )
            },
            backgroundColor = Color.Transparent,
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = 16.dp,
                            top = paddingValues.calculateTopPadding(),
                            end = 16.dp
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null title is shown as an empty string rather than failing. fillMaxWidth
                    // makes the centring apply across the whole column width.
                    Text(
                        text = referralModel.title ?: "",
                        color = AppColors.textOnImage,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.heading,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // This text has no fillMaxWidth, unlike the title. Its centring therefore
                    // applies only within the text's own width, and the text block starts at the
                    // column's start edge.
                    Text(
                        text = referralModel.message ?: "",
                        color = AppColors.textOnImage,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body.copy(fontWeight = FontWeight.Medium),
                        modifier = Modifier.padding(top = 8.dp)
                    )

                    // This fixed 40 dp gap, and the one after the image, are subtracted before the
                    // image's weight is worked out.
                    Spacer(modifier = Modifier.height(40.dp))

                    // weight(1f) gives the image all the vertical space left once the fixed-height
                    // siblings are measured. ContentScale.Fit then scales the image inside that
                    // space without cropping it.
                    AsyncImage(
                        model = referralModel.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .weight(1f)
                            .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.Fit,
                    )

                    Spacer(modifier = Modifier.height(40.dp))
                    // The terms note is right-aligned across the full width. Its 8 dp bottom
                    // padding separates it from the panel below.
                    Text(
                        text = stringResource(R.string.account_referral_tnc_note),
                        color = AppColors.textOnImage,
                        fontSize = AppFontSizes.tncNote,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.family,
                        textAlign = TextAlign.End,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp)
                    )
                    // The panel's background is applied after its bottom padding, so the 16 dp gap
                    // stays outside the rounded fill.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                            .background(AppColors.textOnImage, RoundedCornerShape(8.dp))
                    ) {
                        // The code card is inset 16 dp on every side inside the panel. The panel's
                        // fill therefore shows as a border around the card's own background
                        // colour.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 16.dp)
                                .background(Color.Transparent, RoundedCornerShape(8.dp)),
                            backgroundColor = Palette.codeCardBackground,
                            elevation = 0.dp
                        ) {
                            // This passes the model, context and clipboard manager read at the top
                            // of ReferralDetails.
                            ReferralCodeContent(
                                referral = referralModel,
                                context = context,
                                clipboardManager = clipboardManager,
                            )
                        }
                        Text(
                            text = buildAnnotatedString {
                                // The share note is followed by a space, so the inline "here"
                                // placeholder does not touch the last word.
                                append(stringResource(R.string.account_referral_share_note) + " ")
                                    // The key "here" must match the key in the inlineContent map
                                    // below. If it does not, no content is drawn for this
                                    // placeholder.
                                    appendInlineContent("here") },
                            color = AppColors.shareNote,
                            fontSize = AppFontSizes.shareNote,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppFonts.family,
                            textAlign = TextAlign.Center,
                            // "here" is rendered as a clickable inline element
                            inlineContent = mapOf(
                                "here" to InlineTextContent(
                                    Placeholder(35.sp, 17.sp, PlaceholderVerticalAlign.AboveBaseline)
                                ) {
                                    // Only this inner Text carries the click modifier, so tapping
                                    // the rest of the note does not call onHereClick. The 35 by 17
                                    // sp placeholder sets how much room the line layout reserves
                                    // for it.
                                    Text(
                                        text = "here",
                                        modifier = Modifier.clickable(onClick = onHereClick)
                                    )
                                }
                            ),
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(bottom = 8.dp)
                                .fillMaxWidth()
                        )
                        // The padding keeps the button 16 dp in from the panel edges and above its
                        // bottom edge.
                        Box(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        ) {
                            // Each tap builds a new ShareTextAction from the callback, the model,
                            // the context and the share message, then calls it straight away
                            // through the trailing parentheses. No instance is kept between taps.
                            IconButton(
                                onClick = { ->
                                    ShareTextAction(
                                        onResult = onShareClick,
                                        data = referralModel,
                                        context = context,
                                        text = shareReferralMessage,
                                    )()
                                },
                                style = ButtonStyle.Primary.Small,
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.account_referral_share_code)
                            )
                        }
                    }
                }
            }
        )
    }
}
