/*
 * Holds one shared composable lambda that draws the close drawable through s3_2.a, with the
 * back-action string as its description and x_2.e as tint.
 */
package app.activitysheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fendavel.shop.R
import fx.StringResources
import app.material.s3_2
import app.functional2.x_2

object BackIconLambdas {
    /**
     * Built once with the object, so every caller gets the same lambda instance.
     */
    val backIconLambda: @Composable () -> Unit = {
        s3_2.a(
            painter = painterResource(
                id = R.drawable.iconunify_close
            ),
            contentDescription = StringResources.stringResource(
                resourceId = R.string.action_back
            ),
            tint = x_2.e
        )
    }
}
