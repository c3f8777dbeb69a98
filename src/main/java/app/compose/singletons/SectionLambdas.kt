/*
 * Singleton lambdas for the item types. Action and section items go to ForgotPinClickFunction, and
 * emptyLambda draws nothing.
 */
package app.compose.singletons

import androidx.compose.runtime.Composable
import items.ActionItem
import items.EmptyItem
import items.SectionItem

object SectionLambdas {

    val actionLambda: @Composable (ActionItem) -> Unit = {ForgotPinClickFunction.ActionContent(item = it)}
    val emptyLambda: @Composable (EmptyItem) -> Unit = {}
    val sectionLambda: @Composable (SectionItem) -> Unit = {ForgotPinClickFunction.SectionContent(item = it)}

}
