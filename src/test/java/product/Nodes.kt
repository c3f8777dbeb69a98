/*
 * Finds a product card from the text it shows and clicks a tagged element inside it. It climbs
 * from the label node through its parents to the nearest clickable ancestor, which it treats as
 * the card. It then takes the first other clickable node under that card whose test tag equals
 * tag.
 */
package product

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendavel.shop.Phone

/** Taps the element tagged [tag] on the product card that shows [name]. */
fun tapOnCard(screen: Activity, name: String, tag: String?) {
    val label = Phone.nodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { name in it.text } == true }
    val card = generateSequence(label) { it.parent }.first { SemanticsActions.OnClick in it.config }
    // A null tag matches a clickable node that has no test tag at all. first throws if nothing
    // matches.
    Phone.nodes(screen).first { it !== card && it.isInside(card) && SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        .config[SemanticsActions.OnClick].action?.invoke()
}

/**
 * Walks up from this node, itself included, comparing semantics ids with the card's.
 */
private fun SemanticsNode.isInside(card: SemanticsNode) = generateSequence(this) { it.parent }.any { it.id == card.id }
