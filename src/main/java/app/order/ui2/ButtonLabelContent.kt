package app.order.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

/** Button content showing [text] with vertical padding in grey. */
fun buttonLabelContent(text: String): @Composable RowScope.() -> Unit = {
    Text(
        text = text,
        modifier = Modifier.padding(vertical = 4.dp),
        color = colorResource(id = R.color.grey_6),
        style = MaterialTheme.typography.h6
    )
}
