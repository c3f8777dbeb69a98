/*
 * Holds the icons drawn inside the quantity decrease and increase buttons. Each is a drawable icon
 * with 6dp padding and a fixed English content description.
 */
package app.refund

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R

object QuantityComposables {
    /**
     * Being an object property, it is created once, so every caller shares the same lambda
     * instance.
     */
    val decreaseButtonLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_minus),
            contentDescription = "decrease button",
            modifier = Modifier.padding(6.dp)
        )
    }

    val increaseButtonLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = "increase button",
            modifier = Modifier.padding(6.dp)
        )
    }
}
