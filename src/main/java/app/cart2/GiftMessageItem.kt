/*
 * Renders the gift message text field as a LazyColumn item. The field reads and writes one shared
 * MutableState<String> through a getter object and a setter object.
 */
package app.cart2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

import app.ui.textfield.SupportingTextState.SupportingTextValue
import app.ui.textfield.TextFieldWithSupportingText

/**
 * Content composable emitted inside the LazyColumn.
 */
class GiftMessageItem(private val messageState: MutableState<String>) {
    @Composable
    fun LazyItemScope.Content() {
        TextFieldWithSupportingText(
            modifier = Modifier.padding(top = 16.dp).testTag("inputUcapanHadiah"),
            supportingState = SupportingTextValue(
                stringResource(R.string.gift_description_supporting_text)
            ),
            valueProvider = remember(messageState) { MessageTextGetter(messageState) },
            label = stringResource(R.string.gift_description),
            onValueChange = remember(messageState) { MessageTextSetter(messageState) }
        )
    }
}
