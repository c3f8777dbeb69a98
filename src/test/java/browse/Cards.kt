package browse

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendavel.shop.Phone

/** Taps the first button (the cart stepper, or a sold-out card's favourite) on the card whose name starts with [name]. */
internal fun tapButtonOn(screen: Activity, name: String) {
    val label = Phone.nodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(name) } == true }
    val card = generateSequence(label) { it.parent }.first { SemanticsActions.OnClick in it.config }
    Phone.allNodes(card).first { it !== card && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke()
    Phone.settle()
}

/** The texts [page] shows, trimmed (a card's name ends in a line break). */
internal fun shown(page: Activity) = Phone.texts(page).map { it.trim() }
