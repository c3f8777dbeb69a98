/*
 * Holds reusable composable lambdas: one that draws nothing, and a lazy-list item that fills the
 * row's width with a blank 48 dp tall spacer. Being object-level vals, each lambda is created
 * once.
 */
package app.banner

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ShopComposables {
	
	val noopComposable: @Composable () -> Unit = {}
	
	val itemComposable: @Composable LazyItemScope.() -> Unit = {
		Spacer(modifier = Modifier.fillMaxWidth().height(48.dp))
	}
}
