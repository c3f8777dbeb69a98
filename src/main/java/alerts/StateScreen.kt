/*
 * Draws a top bar chosen by a TopBarVariant inside a full-width Row whose children are centred
 * vertically. Back-button variants become a flat Material TopAppBar with a centred title and,
 * depending on the variant, a navigation icon and a text or icon action. Search variants become a
 * search bar or a text field that forward input as InputEvent values to the variant's event
 * callback, and CustomLayout draws its own content. Click handlers and input lambdas are wrapped
 * in remember keyed on the variant, so they are rebuilt only when the variant changes. A variant
 * that matches no branch leaves the Row empty.
 */
package alerts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.activitysheet.SearchTextField
import theme.AppColors
import theme.AppTheme
import theme.AppTypography

/**
 * User input leaves only through handlers built from type, either its event callback or objects
 * constructed with it, so the caller changes behaviour by passing a different variant.
 */
@Composable
fun ScreenContent(
    type: TopBarVariant,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is extended with fillMaxWidth, and the Row's scope is what lets the
    // SearchCancelAppBar box use weight(1f) further down.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Matches the variant family first, then the concrete variant inside it; the smart cast on
        // type holds through both levels, so each branch can read that variant's fields such as
        // label, menuLabel, hint and text.
        when (type) {
            is TopBarVariant.BackButtonTopBar -> {
                // Four back-button variants are handled here, and any other BackButtonTopBar
                // subtype falls to the inner else and draws nothing.
                when (type) {
                    is TopBarVariant.BackButtonTopBar.TitleOnly -> {
                        // Without a navigation icon or actions, the title uses titleLarge rather
                        // than the SemiBold titleMedium of the other variants.
                        TopAppBar(
                            title = {
                                Text(
                                    text = type.label,
                                    modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center),
                                    textAlign = TextAlign.Center,
                                    style = AppTheme.typography.titleLarge,
                                )
                            },
                            backgroundColor = MaterialTheme.colors.surface,
                            elevation = 0.dp,
                        )
                    }

                    is TopBarVariant.BackButtonTopBar.WithBackButton -> {
                        // The arrow sends SearchEvent.BackEvent through ErrorRetryAction, whose
                        // cast to WithBackButton succeeds here because this branch already matched
                        // that type. The 60dp end padding sits inside the centring wrapper, so the
                        // title's centre moves 30dp toward the start; the other titled variants
                        // have no such padding.
                        TopAppBar(
                            title = {
                                Text(
                                    text = type.label,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .wrapContentSize(Alignment.Center)
                                        .padding(end = 60.dp),
                                    textAlign = TextAlign.Center,
                                    style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
                                )
                            },
                            navigationIcon = {
                                IconButton(onClick = remember(type) { ErrorRetryAction(type) }) {
                                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                                }
                            },
                            backgroundColor = MaterialTheme.colors.surface,
                            elevation = 0.dp,
                        )
                    }

                    is TopBarVariant.BackButtonTopBar.BackButtonWithTextMenu -> {
                        // The navigation icon runs PendingActionLambdaA, and tapping the menuLabel
                        // text runs PendingActionLambdaB; the text has 8dp end padding and the
                        // accent colour.
                        TopAppBar(
                            title = {
                                Text(
                                    text = type.label,
                                    modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center),
                                    textAlign = TextAlign.Center,
                                    style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
                                )
                            },
                            navigationIcon = {
                                IconButton(onClick = remember(type) { PendingActionLambdaA(type) }) {
                                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                                }
                            },
                            actions = {
                                Text(
                                    text = type.menuLabel,
                                    modifier = Modifier
                                        .clickable(onClick = remember(type) { PendingActionLambdaB(type) })
                                        .padding(end = 8.dp),
                                    color = AppColors.accent,
                                    style = AppTypography.bodyMedium,
                                )
                            },
                            backgroundColor = MaterialTheme.colors.surface,
                            elevation = 0.dp,
                        )
                    }

                    is TopBarVariant.BackButtonTopBar.BackButtonWithDrawableMenu -> {
                        // The arrow runs ActionDispatchLambda and the trailing action button runs
                        // BackActionInvoker, both built from the same type.
                        TopAppBar(
                            title = {
                                Text(
                                    text = type.label,
                                    modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center),
                                    textAlign = TextAlign.Center,
                                    style = AppTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
                                )
                            },
                            navigationIcon = {
                                IconButton(onClick = remember(type) { ActionDispatchLambda(type) }) {
                                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                                }
                            },
                            actions = {
                                IconButton(onClick = remember(type) { BackActionInvoker(type) }) {
                                    // ActionButtonContent(type) returns a composable, and the
                                    // trailing call draws it inside the button.
                                    ActionButtonContent(type)()
                                }
                            },
                            backgroundColor = MaterialTheme.colors.surface,
                            elevation = 0.dp,
                        )
                    }

                    else -> {}
                }
            }

            is TopBarVariant.SearchTopBar -> {
                // Only ClickableSearchBar and SearchCancelAppBar are drawn. Any other search variant draws nothing.
                when (type) {
                    is TopBarVariant.SearchTopBar.ClickableSearchBar -> {
                        // Maps the search bar's own actions onto the screen's search events
                        val onAction: (TextFieldEvent) -> Unit = remember(type) {
                            { action ->
                                if (action is TextFieldEvent.BlurEvent) {
                                    // Blur (a tap), Focus (the back arrow) and OnValueChange map to
                                    // Submit, Reset and OnValueChange. Any other field action is dropped.
                                    type.event(InputEvent.Submit)
                                } else if (action is TextFieldEvent.FocusEvent) {
                                    type.event(InputEvent.Reset)
                                } else if (action is TextFieldEvent.OnValueChange) {
                                    type.event(InputEvent.OnValueChange(action.text))
                                }
                            }
                        }
                        // The bar has 16dp padding on start, top and end but none at the bottom,
                        // and it receives the remembered mapping lambda, so it keeps the same
                        // function instance until the variant changes.
                        SearchBar(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                .fillMaxWidth(),
                            hint = type.hint,
                            onQueryChange = onAction,
                        )
                    }

                    is TopBarVariant.SearchTopBar.SearchCancelAppBar -> {
                        // The box is the only child of the Row, so weight(1f) gives it the full
                        // width the Row received, and the field is centred within it.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The arguments are positional: the modifier, a provider that reads
                            // type.text each time it is called, and a callback that wraps each new
                            // query in InputEvent.OnValueChange.
                            SearchTextField(
                                Modifier.fillMaxWidth(),
                                remember(type) { { type.text } },
                                remember(type) { { query: String -> type.event(InputEvent.OnValueChange(query)) } },
                            )
                        }
                    }

                    else -> {}
                }
            }

            is TopBarVariant.CustomLayout -> {
                // The variant's own composable is drawn inside this Row, so it gets the full width
                // and vertical centring but none of the TopAppBar styling.
                type.content()
            }

            else -> {}
        }
    }
}
