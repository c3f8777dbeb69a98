/*
 * Composes the splash screen as one full-screen column on a fixed background colour, with the app
 * name above a spinner, both in white and centred.
 */
package gq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fendavel.shop.R

/** The splash screen: the app's name over a loading indicator while the start-up checks run. */
@Composable
fun ShopLoading() {
    // Both arrangements centre the content, so the name and spinner sit in the middle of the
    // screen on any size.
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF2E7D32)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The name comes from the app_name string resource, so it follows the app's localized
        // label.
        Text(stringResource(R.string.app_name), color = Color.White, fontSize = 32.sp)
        // No progress value is given, so the indicator spins for as long as the splash stays
        // composed.
        CircularProgressIndicator(modifier = Modifier.padding(top = 24.dp), color = Color.White)
    }
}
