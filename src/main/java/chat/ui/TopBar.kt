package chat.ui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.fendavel.shop.R
import theme.AppColors

/** The chat screens' top bar: a back arrow on the app's light background. */
@Composable
fun TopBar(elevation: Dp, onBackClick: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null, tint = AppColors.textPrimary)
            }
        },
        backgroundColor = AppColors.white,
        elevation = elevation,
    )
}
