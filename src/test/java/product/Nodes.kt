package product

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fendavel.shop.Phone

/** Every Compose semantics node of [root] and below (unmerged). */
fun nodes(root: View): List<SemanticsNode> = mutableListOf<SemanticsNode>().also { out ->
    fun all(n: SemanticsNode) { out += n; n.children.forEach(::all) }
    fun find(v: View) {
        if (v is ViewRootForTest) all(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
    }
    find(root)
}

fun nodes(screen: Activity) = nodes(screen.window.decorView)

/** Taps [node], or the nearest tappable element holding it, and lets the app react. */
fun tap(node: SemanticsNode) {
    generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke()
    Phone.settle()
}

/** Taps the element tagged [tag] on the product card that shows [name]. */
fun tapOnCard(screen: Activity, name: String, tag: String?) {
    val label = nodes(screen).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { name in it.text } == true }
    val card = generateSequence(label) { it.parent }.first { SemanticsActions.OnClick in it.config }
    nodes(screen).first { it !== card && it.isInside(card) && SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        .config[SemanticsActions.OnClick].action?.invoke()
}

private fun SemanticsNode.isInside(card: SemanticsNode) = generateSequence(this) { it.parent }.any { it.id == card.id }
