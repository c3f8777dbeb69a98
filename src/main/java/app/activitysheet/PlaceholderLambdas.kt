/*
 * Holds two shared composable lambdas. One draws nothing; the other calls s3_2.b with the d_2.a
 * icon and the back-action string as description.
 */
package app.activitysheet

import androidx.compose.runtime.Composable
import com.fendavel.shop.R
import fx.StringResources
import app.material.s3_2
import m0.d_2

object PlaceholderLambdas {
    val emptyComposableLambda: @Composable () -> Unit = {}
    val backButtonLambda: @Composable () -> Unit = {
        s3_2.b(
            icon = d_2.a(),
            contentDescription = StringResources.stringResource(
                resourceId = R.string.action_back
            )
        )
    }
}
