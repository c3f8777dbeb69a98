package com.fendavel.shop

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Drives the app as a phone would under Robolectric: starts an activity from an intent, then keeps
 * following the activities the app starts until one stays on screen.
 */
object Phone {
    /** The activity on screen after [intent] and every start it leads to. */
    fun open(intent: Intent, maxHops: Int = 12): Activity {
        val app = RuntimeEnvironment.getApplication()
        installProviders()
        var current = launch(intent)
        repeat(maxHops) {
            settle()
            val next = shadowOf(current).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return current
            current = launch(next)
        }
        return current
    }

    private var providersOf: Any? = null

    /** Creates the manifest's content providers, as a phone does when the app's process starts. */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        if (providersOf === app) return
        providersOf = app
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<out ContentProvider>).create(info)
        }
    }

    /** The launcher activity of the manifest, as the home screen starts it. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) { "no launcher in the manifest" }
    }

    fun launch(intent: Intent): Activity {
        // Frames only run as the clock is advanced (settle), so an endless animation such as a
        // loading indicator cannot keep the looper busy forever.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component ?: checkNotNull(app.packageManager.resolveActivity(intent, 0)) {
            "no activity of the manifest handles $intent"
        }.activityInfo.let { android.content.ComponentName(it.packageName, it.name) }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, Intent(intent).setComponent(component)).setup()
        return controller.get().also { opened += java.lang.ref.WeakReference(it); controllers[it] = controller }
    }

    private val controllers = java.util.WeakHashMap<Activity, org.robolectric.android.controller.ActivityController<out Activity>>()

    /** Ends [activity] as a phone ends one that finished (Robolectric leaves it alive). */
    fun destroy(activity: Activity) {
        controllers.remove(activity)?.pause()?.stop()?.destroy()
        settle()
    }

    private val opened = mutableListOf<java.lang.ref.WeakReference<Activity>>()

    /**
     * Measures and lays out the Compose content that asked for it. A phone does it as it draws the
     * next frame; Robolectric draws none, so a lazy list would never show the items it was given.
     */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOut() {
        fun roots(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i))
        }
        opened.removeAll { it.get()?.isDestroyed != false }
        opened.mapNotNull { it.get() }.forEach { roots(it.window.decorView) }
    }

    /** Lets the main looper and the app's background work (network, delays) run for a while. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            layOut()
        }
    }

    /** Lets the app work until the screen shows [text] (a slow machine answers later), at most [seconds]. */
    fun await(activity: Activity, text: String, seconds: Int = 15): List<String> {
        repeat(seconds * 2) { if (texts(activity).any { text in it }) return texts(activity); settle(10) }
        return texts(activity)
    }

    /** The texts the screen shows: Compose semantics and plain text views. */
    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(v: View, out: MutableList<String>) {
        if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode, out)
        if (v is TextView && v.isShown && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    private fun node(n: SemanticsNode, out: MutableList<String>) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.children.forEach { node(it, out) }
    }

    /** Taps the first element that shows [text], as a finger would, and lets the app react. */
    fun click(activity: Activity, text: String) {
        val nodes = nodes(activity)
        val hit = nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        checkNotNull(hit) { "no \"$text\" on ${activity::class.java.simpleName}: ${texts(activity)}" }
        val target = generateSequence(hit) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
        checkNotNull(target?.config?.getOrNull(SemanticsActions.OnClick)) { "\"$text\" cannot be tapped" }.action?.invoke()
        settle()
    }

    /** Types [value] into the first text field, as the keyboard would. */
    fun type(activity: Activity, value: String) {
        val nodes = nodes(activity)
        val field = checkNotNull(nodes.firstOrNull { SemanticsActions.SetText in it.config }) { "no text field on ${activity::class.java.simpleName}" }
        field.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(value))
        settle()
    }

    /**
     * Scrolls the screen's lists, as a finger would, until one of them shows [text]: a lazy list
     * composes only the items in view. Vertical lists first, then carousels.
     */
    fun scrollTo(activity: Activity, text: String, maxSwipes: Int = 30) {
        for (swipe in 0 until maxSwipes) {
            if (texts(activity).any { text in it }) return
            // Vertical lists first: a row of chips above a list takes a vertical swipe as done without moving.
            val scrollers = nodes(activity).sortedBy { SemanticsProperties.VerticalScrollAxisRange !in it.config }.mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }
            val moved = scrollers.any { it(0f, 400f) } || scrollers.any { it(400f, 0f) }
            settle(4)
            if (!moved) break
        }
        check(texts(activity).any { text in it }) { "no \"$text\" after scrolling ${activity::class.java.simpleName}: ${texts(activity)}" }
    }

    /** Every Compose semantics node of [root] and below (unmerged). */
    fun nodes(root: View): List<SemanticsNode> = mutableListOf<SemanticsNode>().also { out ->
        fun find(v: View) {
            if (v is ViewRootForTest) out += allNodes(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(root)
    }

    /** Every Compose semantics node of [activity]'s screen (unmerged). */
    fun nodes(activity: Activity) = nodes(activity.window.decorView)

    /** [n] and every node below it, in drawing order. */
    fun allNodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::allNodes)

    /** Taps [node], or the nearest tappable element holding it, and lets the app react. */
    fun tap(node: SemanticsNode) {
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke()
        settle()
    }

    /** Taps the element described as [description] (an icon button), as a finger would. */
    fun tapDescribed(activity: Activity, description: String) =
        tap(nodes(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true })

    /** Draws the screen into a PNG. */
    fun png(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
