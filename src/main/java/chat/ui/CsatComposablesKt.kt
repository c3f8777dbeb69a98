/*
 * Builds a chat satisfaction-survey sheet: a close button, a star rating, quick-feedback chips, a
 * free-text review and a submit button. CsatContent keeps the rating, the selected chip labels and
 * the review text in remembered state. It passes them down to StarRatingBar, FeedbackChipGroup and
 * ReviewTextField and takes updates back through their callbacks. The chips and the review field
 * appear only once a rating above zero is chosen. Submitting bundles chat id, message id, rating,
 * review, selected labels and the payload model into a CustomerSatisfactionParam and hands it to
 * onFeedbackChange; nothing else happens on submit here.
 */
package chat.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.AppButton
import button.ButtonType
import chip.ChipByType
import chip.ChipType
import com.fendavel.shop.R
import com.fendavel.shop.data.chat.model.ChatCsatPayloadDataModel
import com.fendavel.shop.data.chat.model.CsatRatingDataModel
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.SizeMode
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import palette.Palette
import theme.AppTheme
import app.functional2.Colors

/**
 * Bordered text field with a floating label. The text is not held here: value is read on every
 * recomposition, and typed text reaches the screen only if the caller stores what onValueChange
 * gives it and returns that from value. Colors depend on active, enabled and focus. The label is a
 * placeholder while the field is empty and unfocused, and a caption above the text otherwise.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReviewTextField(
    modifier: Modifier = Modifier,
    value: () -> String = EmptyStringSupplier,
    label: String = "",
    active: Boolean = true,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    onValueChange: (String) -> Unit = NoOpStringConsumer
) {
    val focusRequester = remember { FocusRequester() }
    val interactionSource = remember { MutableInteractionSource() }
    // Used when focus is gained to scroll this field into view, for example inside CsatContent's
    // scrolling column while the keyboard opens.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // The assignment inside onValueChange only changes this local for the current composition; the
    // next recomposition reads value() again, so the caller's state is what persists.
    var text = value()
    // Both color states are rewritten by the branch chain below on each recomposition, so their
    // initial values matter only where a branch leaves one unset.
    val labelColor = remember { mutableStateOf(Colors.LabelText) }
    val borderColor = remember { mutableStateOf(Colors.BorderDefault) }
    val isFocused = remember { mutableStateOf(false) }
    val length = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()

    // border and label colors follow the active, focus and enabled state
    if (!active) {
        // Branch order sets priority: an inactive field looks disabled even while focused, and
        // focus wins over the enabled flag.
        borderColor.value = Colors.Disabled
        labelColor.value = Colors.Disabled
    } else if (isFocused.value) {
        borderColor.value = Colors.BorderFocused
        labelColor.value = Colors.LabelText
    } else if (!enabled) {
        // This branch sets only the border, so the label keeps whatever color an earlier
        // composition gave it, which starts as LabelText.
        borderColor.value = Colors.BorderInactive
    } else {
        borderColor.value = Colors.BorderDefault
        labelColor.value = Colors.LabelText
    }

    val textStyle = AppTheme.typography.regularBody.copy(color = AppTheme.colors.InputText)
    BasicTextField(
        value = text,
        onValueChange = {
            text = it
            length.value = it.length

            // notify parent
            onValueChange(it)
        },
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged {
                // This state drives the floating label, the placeholder and the vertical padding
                // in the decoration box.
                isFocused.value = it.isFocused
                borderColor.value = if (it.isFocused) Colors.FocusIndicator else Palette.BorderUnfocused
                if (it.isFocused) {
                    // bringIntoView is a suspend call, so it runs in the composition-bound scope
                    // rather than in this non-suspending callback.
                    scope.launch { bringIntoViewRequester.bringIntoView() }
                }
            }
            .focusRequester(focusRequester)
            .bringIntoViewRequester(bringIntoViewRequester)
            .background(
                if (enabled) Color.White else AppTheme.colors.BackgroundDisabled,
                RoundedCornerShape(8.dp)
            )
            .border(1.dp, borderColor.value, RoundedCornerShape(8.dp)),
        enabled = enabled,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(Color.Black),
        decorationBox = { innerTextField ->
            val verticalPadding = if (!isFocused.value && text.isEmpty()) 16.dp else 8.dp
            Row(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = verticalPadding,
                    end = 16.dp,
                    bottom = verticalPadding
                )
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // floating label while focused or filled
                    if (isFocused.value || text.isNotEmpty()) {
                        Text(
                            text = label,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 2.dp),
                            color = labelColor.value,
                            style = AppTheme.typography.regularCaption
                        )
                    }
                    Row {
                        Box(modifier = Modifier.weight(1f)) {
                            // placeholder while empty and unfocused
                            if (text.isEmpty() && !isFocused.value) {
                                Text(
                                    text = label,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = Colors.PlaceholderText,
                                    style = AppTheme.typography.regularBody
                                )
                            }
                            // Drawn after the placeholder in the same Box, so the editable text
                            // and cursor lie on top of it.
                            innerTextField()
                        }
                    }
                }
            }
        }
    )
}

/**
 * Right-aligned 40 dp white floating button with a close icon that forwards each tap to onClick.
 */
@Composable
fun CloseIconButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpAction
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        FloatingActionButton(
            onClick = { onClick() },
            modifier = Modifier
                .padding(top = 8.dp, end = 16.dp, bottom = 12.dp)
                .size(width = 40.dp, height = 40.dp),
            backgroundColor = Color.White
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null
            )
        }
    }
}

/**
 * Owns all survey input state for one sheet; callers get the result only through onFeedbackChange
 * when the button is pressed, and through onClose for the close icon.
 */
@Composable
fun CsatContent(
    modifier: Modifier = Modifier,
    chatId: Int = 0,
    model: ChatCsatPayloadDataModel = ChatCsatPayloadDataModel(),
    onClose: () -> Unit = NoOpDefaultAction,
    onFeedbackChange: (CustomerSatisfactionParam) -> Unit = NoOpRatingModelConsumer,
    messageId: Long = 0L
) {
    // Each of these lives only as long as this composable stays in composition; they are not
    // restored from model.
    val review = remember { mutableStateOf("") }
    val selectedFeedbacks = remember { mutableStateListOf<String>() }
    // Rating 0 means nothing chosen yet; it hides the chips and review field and keeps submit
    // disabled.
    val rating = remember { mutableStateOf(CsatRatingDataModel(0)) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
    ) {
        // Placed outside the rounded surface, so it stays above the sheet and does not scroll.
        CloseIconButton(onClick = { onClose() })
        // weight with fill = false lets the sheet take at most the height left after the submit
        // bar, but no more than its content needs, so the submit bar below stays on screen.
        Surface(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .weight(1f, fill = false),
            elevation = 0.dp
        ) {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                SheetDragHandle()
                // Only this inner column scrolls; the drag handle above it stays fixed.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    Text(
                        text = stringResource(id = R.string.text_csat_title),
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.semiboldTitle.copy(textAlign = TextAlign.Center)
                    )
                    // isBlank treats an empty or whitespace-only name as missing, so "" or "  "
                    // picks the no-agent string; otherwise the name is formatted into the
                    // template.
                    val agentRating = if (!model.agentName.isBlank()) {
                        String.format(
                            stringResource(id = R.string.text_csat_agent_rating),
                            model.agentName
                        )
                    } else {
                        stringResource(id = R.string.text_csat_agent_rating_no_agent)
                    }
                    Text(
                        text = agentRating,
                        style = AppTheme.typography.regularSmall.copy(textAlign = TextAlign.Center)
                    )
                    // The bar gets the current rating and returns whole entries from
                    // model.csat.ratings, which replace rating.value as a whole.
                    StarRatingBar(
                        ratings = model.csat.ratings.toImmutableList(),
                        modifier = Modifier.padding(bottom = 24.dp),
                        model = rating.value,
                        onRatingChange = { rating.value = it }
                    )
                    if (rating.value.rating > 0) {
                        Text(
                            text = if (rating.value.rating > 4) {
                                stringResource(id = R.string.text_csat_full_rating)
                            } else {
                                stringResource(id = R.string.text_csat_not_full_rating)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 12.dp),
                            color = Palette.TextSecondary,
                            style = AppTheme.typography.regularSmall.copy(
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        )
                        // Selection is passed as an immutable snapshot built on each
                        // recomposition; toggling adds a label that is absent or removes one that
                        // is present, so a label is never stored twice. If quickFeedbacks holds
                        // the same label twice, both chips show as selected together and toggle
                        // the same entry.
                        FeedbackChipGroup(
                            feedbacks = model.csat.quickFeedbacks.toImmutableList(),
                            selectedFeedbacks = selectedFeedbacks.toImmutableList(),
                            modifier = Modifier.padding(bottom = 24.dp),
                            onToggle = {
                                if (selectedFeedbacks.contains(it)) {
                                    selectedFeedbacks.remove(it)
                                } else {
                                    selectedFeedbacks.add(it)
                                }
                            }
                        )
                        Text(
                            text = stringResource(id = R.string.text_csat_additional_review),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 4.dp),
                            style = AppTheme.typography.regularSmall.copy(textAlign = TextAlign.Start)
                        )
                        // Completes the loop ReviewTextField needs: the supplier returns
                        // review.value and each edit is written back into it.
                        ReviewTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .padding(bottom = 12.dp),
                            value = { review.value },
                            label = stringResource(id = R.string.text_csat_additional_review_label),
                            singleLine = false,
                            onValueChange = { review.value = it }
                        )
                    }
                }
            }
        }
        // The submit bar is a separate surface below the scrolling sheet, so it stays visible
        // however long the content gets.
        Surface(
            modifier = Modifier.background(Color.White, RectangleShape),
            elevation = 0.dp
        ) {
            Box(modifier = Modifier.padding(16.dp)) {
                // submitting needs a rating and at least one feedback
                val submitEnabled = rating.value.rating > 0 && !selectedFeedbacks.isEmpty()
                // toList copies the selection, so chips toggled after the tap do not change the
                // list already handed to onFeedbackChange; the full payload model is passed along
                // unchanged.
                AppButton(
                    onClick = {
                        onFeedbackChange(
                            CustomerSatisfactionParam(
                                chatId,
                                messageId,
                                rating.value,
                                review.value,
                                selectedFeedbacks.toList(),
                                model
                            )
                        )
                    },
                    type = ButtonType.Primary.Default,
                    enabled = submitEnabled,
                    text = "Kirim Penilaian"
                )
            }
        }
    }
}

/**
 * Stateless chip row: which chips look selected comes only from selectedFeedbacks, by string
 * equality, and taps are only reported through onToggle. FlowRow wraps chips onto new lines,
 * centered, with 8 dp between chips and 12 dp between lines.
 */
@Composable
fun FeedbackChipGroup(
    feedbacks: ImmutableList<String>,
    selectedFeedbacks: ImmutableList<String>,
    modifier: Modifier = Modifier,
    onToggle: (String) -> Unit = NoOpFeedbackConsumer
) = FlowRow(
    modifier = modifier,
    mainAxisSize = SizeMode.Expand,
    mainAxisAlignment = FlowMainAxisAlignment.Center,
    mainAxisSpacing = 8.dp,
    crossAxisSpacing = 12.dp
) {
    if (feedbacks.isNotEmpty()) {
        feedbacks.forEachIndexed { index, s ->
            val selected = selectedFeedbacks.contains(s)
            ChipByType(
                type = ChipType.Default,
                isSelected = selected,
                text = s,
                onClick = { onToggle(feedbacks[index]) })
        }
    }
}

/**
 * Always draws five stars; star n is filled when model.rating is at least n, so a rating of 3
 * fills stars 1 to 3. Tapping a star reports an entry from ratings rather than a bare number, and
 * the selected entry's title is shown below once the rating is above zero.
 */
@Composable
fun StarRatingBar(
    ratings: ImmutableList<CsatRatingDataModel>,
    modifier: Modifier = Modifier,
    model: CsatRatingDataModel = CsatRatingDataModel(0),
    onRatingChange: (CsatRatingDataModel) -> Unit = NoOpRatingConsumer
) {
    // Applied on both sides of each star, so neighbouring 48 dp stars sit 8 dp apart.
    val horizontalPadding = 4

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 12.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The range 1 until 6 covers stars 1 through 5.
                for (star in 1 until 6) {
                    Image(
                        painter = painterResource(
                            id = if (model.rating >= star) R.drawable.ic_star_enabled
                            else R.drawable.ic_star_disabled
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(onClick = {
                                if (ratings.size >= star) {
                                    // Star n reads ratings[n - 1], so star 3 sends ratings[2].
                                    // A star without a matching entry does nothing when tapped.
                                    onRatingChange(ratings[star - 1])
                                }
                            })
                            .padding(horizontal = horizontalPadding.dp)
                            .size(size = 48.dp)
                    )
                }
            }
        }
        // The title comes from the chosen rating entry, so it changes with each tap and is hidden
        // while nothing is chosen.
        if (model.rating > 0) {
            Text(
                text = model.title,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                style = AppTheme.typography.regularMedium.copy(
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Full-width drag-handle graphic; Color.Unspecified keeps the drawable's own colors instead of
 * tinting it.
 */
@Composable
fun SheetDragHandle(modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(id = R.drawable.sheet_swipe_indicator),
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 24.dp),
        tint = Color.Unspecified
    )
}
