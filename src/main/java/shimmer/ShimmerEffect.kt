package shimmer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valentinilk.shimmer.Shimmer
import com.valentinilk.shimmer.shimmer

/** The Compose Shimmer library's shimmer; a null [customShimmer] takes the library's default one. */
@Composable
fun Modifier.shimmerEffect(customShimmer: Shimmer?): Modifier =
    if (customShimmer != null) shimmer(customShimmer) else shimmer()
