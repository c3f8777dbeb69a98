/*
 * Gathers unrelated helpers in one stateless object: Lottie drawing in Compose, packing two floats
 * into a Long, resolving a Coil dimension, moving the WorkManager database, building a voucher
 * Intent, and several callbacks that take no action. For Lottie, LottieAnimation turns the
 * playback settings into a progress lambda and passes it to LottieAnimationContent, which draws
 * each frame on a Canvas. The database move reads its log tag and file suffixes from WorkDbPaths.
 * Its fields are all read-only values, and no method depends on another being called first.
 */
package app.workdb

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.functional.Func1
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import com.fendavel.shop.feature.cart.view.activity.VoucherActivity
import com.google.gson.internal.ObjectConstructor
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.work.Logger
import androidx.compose.ui.Alignment
import com.airbnb.lottie.LottieComposition as Composition
import com.airbnb.lottie.LottieDrawable as CompositionDrawable
import com.airbnb.lottie.compose.LottieClipSpec as ClipSpec
import app.animation.compose.CompositionDrawer
import com.airbnb.lottie.compose.LottieDynamicProperties as DynamicProperties
import app.batch.BatchFileListener
import app.batch.BatchInfo
import app.batch.RemovalReason
import androidx.compose.ui.graphics.colorspace.WhitePoint
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import com.airbnb.lottie.utils.Utils
import app.error.UnexpectedValueException
import app.network.NetworkCall
import app.network.NetworkResponse
import app.network.ResponseListener
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import app.plugins.PluginRegistry
import app.reactive.Subscription
import app.resolve.ClassDescriptorListener
import androidx.compose.ui.layout.ContentScale
import coil.size.Dimension
import coil.size.Scale
import app.token.NamedToken
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import com.airbnb.lottie.value.ScaleXY

object WorkDatabaseMigrator : ClassDescriptorListener, Func1<Any?, Any?>, BatchFileListener, ResponseListener, ObjectConstructor<ConcurrentHashMap<Any, Any>> {

    @Composable
    fun LottieAnimation(composition: Composition?, modifier: Modifier = Modifier, isPlaying: Boolean = true, reverseOnRepeat: Boolean = true, clipSpec: ClipSpec? = null, speed: Float = 1.0f, iterations: Int = 1, ignoreSystemAnimationsDisabled: Boolean = false, cacheComposition: Boolean = false, reverseOnRepeat2: Boolean = false, renderMode: Int = 1, enableMergePaths: Boolean = false, dynamicProperties: DynamicProperties? = null, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit, reverseAnimationOnRepeat: Boolean = true) {
        // The animation state advances with the composition, clip range, speed and iteration
        // count, and changes whenever any of them change.
        val animationState = animateLottieCompositionAsState(composition, isPlaying, reverseOnRepeat, clipSpec = clipSpec, speed = speed, iterations = iterations)

        // Keyed on the state object, the lambda is only rebuilt when a new state is created; each
        // call reads the progress at that moment.
        val lottieProgress = remember(animationState) { { animationState.progress } }

        LottieAnimationContent(composition, lottieProgress, modifier, ignoreSystemAnimationsDisabled, cacheComposition, reverseOnRepeat2, renderMode, enableMergePaths, dynamicProperties, alignment, contentScale, reverseAnimationOnRepeat)
    }

    @Composable
    fun LottieAnimationContent(composition: Composition?, progress: () -> Float, modifier: Modifier = Modifier, isPlaying: Boolean = false, reverseOnRepeat: Boolean = false, ignoreSystemAnimationsDisabled: Boolean = false, renderMode: Int = 1, enableMergePaths: Boolean = false, dynamicProperties: DynamicProperties? = null, alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit, reverseAnimationOnRepeat: Boolean = true) {
        // Kept across recompositions, so the drawable and the matrix are created once and reused
        // for every frame rather than on each redraw.
        val matrix = remember { CompositionDrawable() }
        val animationMatrix = remember { Matrix() }
        val drawModifier = remember { mutableStateOf<DynamicProperties?>(null) }

        // Nothing to draw without a composition that has a duration
        if (composition != null && composition.duration != 0.0f) {
            // The bounds are in pixels, so dividing by this scale gives dp; for example, a width
            // of 300 with a scale of 3.0 gives 100.dp.
            val density = Utils.dpScale()
            Canvas(
                modifier = modifier.size(
                    (composition.bounds.width() / density).dp,
                    (composition.bounds.height() / density).dp
                ), onDraw = CompositionDrawer(
                    composition,
                    contentScale,
                    alignment,
                    animationMatrix,
                    matrix,
                    ignoreSystemAnimationsDisabled,
                    renderMode,
                    dynamicProperties,
                    isPlaying,
                    reverseOnRepeat,
                    enableMergePaths,
                    reverseAnimationOnRepeat,
                    progress,
                    drawModifier
                )
            )
            return
        }
        // With a null composition or one of zero duration, an empty Box still applies the
        // modifier, so the layout keeps its size and position.
        Box(modifier)
    }


    /**
     * Puts the raw IEEE bits of first in the high 32 bits and second in the low 32; pack(1.0f,
     * 2.0f) gives 0x3F80000040000000.
     */
    @JvmStatic
    fun pack(first: Float, second: Float): Long {
        val v1 = java.lang.Float.floatToIntBits(first).toLong()
        val v2 = java.lang.Float.floatToIntBits(second).toLong()
        // The mask is needed because toLong() sign-extends, so a negative float such as -1.0f
        // would otherwise fill the high half with ones.
        return (v1 shl 32) or (v2 and 0xFFFFFFFFL)
    }

    /**
     * Same bit layout as pack.
     */
    fun packFloatsAlt(first: Float, second: Float): Long {
        val v1 = java.lang.Float.floatToIntBits(first).toLong()
        val v2 = java.lang.Float.floatToIntBits(second).toLong()
        return (v1 shl 32) or (v2 and 0xFFFFFFFFL)
    }

    /**
     * The batch, class and response callbacks below accept their arguments and do nothing.
     */
    override fun onBatchRemoved(batchFile: File, removalReason: RemovalReason) {
    }

    override fun onClassLoaded(descriptor: ClassDescriptor?) {
    }

    override fun onBatchWritten(file: File?, info: BatchInfo?) {
    }

    override fun onResponse(call: NetworkCall?, response: NetworkResponse) {
    }

    override fun onClassResolved(classDescriptor: ClassDescriptor) {
    }

    val resumeToken = NamedToken("RESUME_TOKEN", 4)
    val stateAttrs = intArrayOf(
        android.R.attr.dither,
        android.R.attr.visible,
        android.R.attr.variablePadding,
        android.R.attr.constantSize,
        android.R.attr.enterFadeDuration,
        android.R.attr.exitFadeDuration
    )
    val transitionAttrs = intArrayOf(
        android.R.attr.id,
        android.R.attr.drawable
    )
    val idDrawableAttrs = intArrayOf(
        android.R.attr.drawable,
        android.R.attr.toId,
        android.R.attr.fromId,
        android.R.attr.reversible
    )

    val whitePointC = WhitePoint(0.31006f, 0.31616f)
    val whitePointD50 = WhitePoint(0.34567f, 0.3585f)
    val whitePointD60 = WhitePoint(0.32168f, 0.33767f)
    val whitePointD65 = WhitePoint(0.31271f, 0.32902f)
    val whitePointXyz = floatArrayOf(0.964212f, 1.000000f, 0.825188f);
    /**
     * A scale of one on both axes leaves sizes unchanged.
     */
    val identityScale = ScaleXY(1.0f, 1.0f)

    /**
     * Returns the app's default database location for the WorkManager file name; the migration
     * uses it as the source.
     */
    fun getWorkDatabasePath(context: Context): File {
        return context.getDatabasePath("androidx.work.workdb");
    }

    /**
     * A pixel dimension returns its px value; any other dimension falls back to an extreme chosen
     * by the scale's ordinal, so the result is the smallest or largest possible Int.
     */
    fun resolveBound(dimension: Dimension, scale: Scale): Int {
        return when (dimension) {
            is Dimension.Pixels -> dimension.px
            else -> {
                when (scale.ordinal) {
                    0 -> return Integer.MIN_VALUE
                    1 -> return Integer.MAX_VALUE
                    else -> throw UnexpectedValueException(1)
                }
            }
        }
    }

    fun migrateWorkDatabase(context: Context) {
        val db = getWorkDatabasePath(context);
        // The migration runs only on API 23 and above, and only when the old database file exists.
        if (Build.VERSION.SDK_INT >= 23 && db.exists()) {
            Logger.get()
                .debug(WorkDbPaths.TAG, "Migrating WorkDatabase to the no-backup directory")

            val files =
                if (Build.VERSION.SDK_INT >= 23) {
                    val oldDb = getWorkDatabasePath(context)
                    val newDb =
                        if (Build.VERSION.SDK_INT < 23) getWorkDatabasePath(context)
                        else File(context.noBackupFilesDir, "androidx.work.workdb")
                    // The extra database files come first, the database itself last
                    WorkDbPaths.SUFFIXES.associate { suffix ->
                        val newFilePath = newDb.path
                        // Each side file is paired by adding the same suffix to both paths, so
                        // "-wal" maps the old path plus "-wal" to the new path plus "-wal".
                        File(oldDb.path + suffix) to File(newFilePath + suffix)
                    } + (oldDb to newDb)
                } else emptyMap()


            // The map keeps insertion order, so renames follow the order in which the pairs were
            // built.
            for ((oldFile, newFile) in files.entries) {
                // Files that are missing, such as a WAL file that was never created, are skipped
                // with no log entry.
                if (oldFile.exists()) {
                    val message: String
                    if (newFile.exists()) {
                        // The rename goes ahead anyway; the warning only records that an existing
                        // file at the destination will be replaced.
                        Logger.get().warning(WorkDbPaths.TAG, "Over-writing contents of $newFile")
                    }
                    // renameTo reports failure by returning false rather than throwing, so a
                    // failed move is only logged and the loop goes on to the next file.
                    if (oldFile.renameTo(newFile)) {
                        message = "Migrated $oldFile to $newFile"
                    } else {
                        message = "Renaming $oldFile to $newFile failed"
                    }
                    Logger.get().debug(WorkDbPaths.TAG, message)
                }
            }
        }
    }


    /**
     * Each call returns a new empty map, so callers never share an instance.
     */
    override fun construct(): ConcurrentHashMap<Any, Any> {
        return ConcurrentHashMap<Any, Any>()
    }

    override fun call(value: Any?): Any? {
        // The cast throws ClassCastException for a non-null value that is not a Subscription; null
        // passes through.
        value as Subscription?
        PluginRegistry.instance.hook
        // The value is returned unchanged after the hook is read.
        return value
    }

    fun createIntersectionType(types: LinkedHashSet<KotlinType>): KotlinType {
        // Never returns normally: any call throws, and the message lists every type in the set.
        throw AssertionError("There should be no intersection type in existing descriptors, but found: " + types.joinToString())
    }

    fun createVoucherIntent(
        context: Context,
        isSuper: Boolean,
        paymentChannelDataModel: PaymentChannelDataModel,
        hubId: Int,
        minDuration: Int,
        finalDeliveryFee: Int,
        orderType: String,
        productIds: List<Int>
    ): Intent = Intent(context, VoucherActivity::class.java).apply {
        putExtra("is_super", isSuper)
        putExtra("key_payment_channel", paymentChannelDataModel)
        putExtra("key_hub_id", hubId)
        putExtra("key_min_duration", minDuration)
        // The list is copied into an ArrayList because this extra only accepts ArrayList<Int>.
        putIntegerArrayListExtra("key_product_ids", ArrayList(productIds))
        putExtra("key_order_type", orderType)
        putExtra("key_final_delivery_fee", finalDeliveryFee)
    }

}
