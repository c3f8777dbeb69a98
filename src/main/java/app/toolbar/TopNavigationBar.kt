package app.toolbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fendavel.shop.R
import theme.AppColors

/** A top bar with a back arrow and a title (blank for none) on the app's light background. */
@Composable
fun TopNavigationBar(title: String, onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(text = title, color = AppColors.textPrimary) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(R.drawable.ic_arrow_back), contentDescription = null, tint = AppColors.textPrimary)
            }
        },
        backgroundColor = AppColors.white,
    )
}
