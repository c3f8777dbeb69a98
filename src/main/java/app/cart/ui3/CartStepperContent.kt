/*
 * Composable that passes count, modifier and label unchanged to SectionLabel.
 */
package app.cart.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CartStepperContent(
    count: Int,
    modifier: Modifier,
    label: String
) { SectionLabel(count = count, modifier = modifier, label = label) }
