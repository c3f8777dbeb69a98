/*
 * Draws the chat screen body inside the padding it receives: a background image, then camera
 * capture, gallery picker or the chat room, chosen by the ordinal of csatState. Each callback
 * given to a child is kept through composer.w() and composer.p and rebuilt only when composer.K
 * reports a change in its keys. A photo-source dialog can appear over the chat branch, and
 * ChatUiStateEffect is registered with chatUiState last. Every branch makes as many composer.J
 * calls as composer.v calls, and edits must keep that count matched.
 */
package chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.CsatUiState
import app.chat.PlaceholderState
import com.fendavel.shop.R
import com.fendavel.shop.data.chat.model.ChatCommentModel
import com.fendavel.shop.data.chat.model.ChatHistoryModel
import common.camera.CameraCapture
import app.activitysheet.ClearAction
import common.components.OptionPickerDialog
import common.gallery.GalleryPicker
import kotlinx.coroutines.CoroutineScope
import app.material.b7_2
import app.material.g5
import kotlinx.collections.immutable.ImmutableList

class ChatScreenContent(
    private val chatUiState: PlaceholderState,
    private val csatState: MutableState<ImageSource>,
    private val onAction: (ChatAction) -> Unit,
    private val screenMode: Int,
    private val isLoading: Boolean,
    private val useSimpleInput: Boolean,
    private val inputState: c0.k0_2,
    private val chatRoom: ChatHistoryModel,
    private val isChatEnabled: Boolean,
    private val attachmentState: CsatUiState,
    private val messages: ImmutableList<ChatCommentModel>,
    private val showAttachmentSheet: Boolean,
    private val layoutFlags: Int,
    private val showPickerDialog: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val listState: g5,
    private val snackbarHost: b7_2,
    private val appContext: Context,
    private val focusRequester: b7_2
) : (b0.t1_2, u0.j_2, Int) -> Unit {
    override fun invoke(innerPadding: b0.t1_2, composer: u0.j_2, changed: Int) {
        var dirty: Int
        // When no bit under the 0x0E mask is set in changed, dirty gets 4 if
        // composer.K(innerPadding) is true and 2 if it is false. Otherwise changed is used as
        // given. For example, changed 0 with K true gives dirty 4.
        if (changed and 0x0E == 0) {
            dirty = changed or (if (composer.K(innerPadding)) 4 else 2)
        } else {
            dirty = changed
        }
        // The body is skipped only when dirty masked by 0x5B equals exactly 18 and composer.i() is
        // true. For dirty 18 the mask gives 18, so that case can skip. For dirty 4 the mask gives
        // 0, so the body always runs.
        if (dirty and 0x5B == 18) {
            if (composer.i()) {
                composer.E()
                return
            }
        }
        composer.v(-1955927179)
        // The composer.v/J pair around this check runs whether or not chatUiState is Empty. Only
        // the ClearAction call depends on it.
        if (chatUiState is PlaceholderState.Empty) {
            ClearAction(null, composer, 0, 1)
        }
        composer.J()
        val modifierCompanion = androidx.compose.ui.e_2.a_2.c
        // paddedModifier combines the modifier companion with innerPadding, and content is built
        // from it below.
        val paddedModifier = androidx.compose.foundation.layout.e_2.e(modifierCompanion, innerPadding)

        // Box layout emitted inline: measure policy, node creation, then its content
        composer.v(733328855)
        val measurePolicy = b0.k_2.c(g1.a_2.a_3.a, false, composer)
        composer.v(-1323940314)
        val compositeKeyHash = b90.j_2.K(composer)
        val localMap = composer.n()
        val createNode = a2.e_2.a_2.b_5
        val content = y1.r_2.c(paddedModifier)
        // When composer.j() is not a u0.d_2, b90.j_2.R() runs and a NullPointerException is thrown
        // before any node is created.
        if (composer.j() !is u0.d_2) {
            b90.j_2.R()
            throw NullPointerException()
        }
        composer.C()
        // composer.f() chooses between passing createNode to composer.l and calling composer.o().
        // A true f() also forces the key-hash write below.
        if (composer.f()) {
            composer.l(createNode)
        } else {
            composer.o()
        }
        j0.b_2.p(composer, measurePolicy, a2.e_2.a_2.f_4)
        j0.b_2.p(composer, localMap, a2.e_2.a_2.e_4)
        val setCompositeKeyHash = a2.e_2.a_2.i
        // The hash is written through a8.a_2.m when composer.f() is true or when composer.w()
        // differs from compositeKeyHash. An unchanged hash on a pass where f() is false skips the
        // write.
        if (composer.f() || composer.w() != compositeKeyHash) {
            a8.a_2.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        content.invoke(u0.s2_2(composer), composer, 0)
        composer.v(2058660585)

        val backgroundModifier = androidx.compose.foundation.layout.f_2.e(modifierCompanion)
        // The background comes before every branch below, so the chosen branch is emitted after it
        // in the same box.
        y.o0_2.a(
            f2.d_2.a(R.drawable.ic_chat_background, composer), "background_image", backgroundModifier, null,
            y1.f_2.a_2.f, 0.0f, null, composer, 25016, 104
        )

        // Ordinal 1 shows the camera capture, 2 the gallery picker, anything else the chat itself
        when (csatState.value.ordinal) {
            1 -> {
                composer.v(556378573)
                composer.v(511388516)
                // Kotlin's infix or evaluates both sides, so composer.K runs for both csatState
                // and onAction on every pass. Using || would skip the second call whenever the
                // first returns true.
                val changedState = composer.K(csatState) or composer.K(onAction)
                var cameraHandler = composer.w()
                // The handler is rebuilt and stored with composer.p when either check is true or
                // when composer.w() returned u0.j_2.a_2.a. Otherwise the stored object is reused.
                if (changedState || cameraHandler == u0.j_2.a_2.a) {
                    cameraHandler = CameraResultHandler(csatState, onAction)
                    composer.p(cameraHandler)
                }
                composer.J()
                @Suppress("UNCHECKED_CAST")
                CameraCapture(cameraHandler as (Any?, Any?) -> Unit, composer, 0, 0)
                composer.J()
            }
            // The gallery branch uses the same rebuild rule, with GalleryResultHandler keyed on
            // csatState and onAction.
            2 -> {
                composer.v(556379086)
                composer.v(511388516)
                val changedState = composer.K(csatState) or composer.K(onAction)
                var galleryHandler = composer.w()
                if (changedState || galleryHandler == u0.j_2.a_2.a) {
                    galleryHandler = GalleryResultHandler(csatState, onAction)
                    composer.p(galleryHandler)
                }
                composer.J()
                @Suppress("UNCHECKED_CAST")
                GalleryPicker(galleryHandler as (Any?) -> Unit, composer, 0, 0)
                composer.J()
            }
            else -> {
                composer.v(556379554)
                composer.v(556379584)
                // While isLoading is true, nothing is drawn between this v/J pair, so only the
                // background shows. The picker dialog below can still appear.
                if (!isLoading) {
                    // useSimpleInput puts a single ChatStartButton in place of the full room, with
                    // a handler keyed only on onAction.
                    if (useSimpleInput) {
                        composer.v(556379654)
                        composer.v(1157296644)
                        val changedAction = composer.K(onAction)
                        var startHandler = composer.w()
                        if (changedAction || startHandler == u0.j_2.a_2.a) {
                            startHandler = ChatStartClickHandler(onAction)
                            composer.p(startHandler)
                        }
                        composer.J()
                        @Suppress("UNCHECKED_CAST")
                        ChatStartButton(startHandler as () -> Unit, composer, 0, 0)
                        composer.J()
                    } else {
                        composer.v(556379889)
                        // sheetOpener is created anew on every pass, unlike the three handlers
                        // below, which are kept through composer.w() and composer.p and keyed only
                        // on onAction.
                        val sheetOpener = BottomSheetOpener(listState, coroutineScope)
                        composer.v(1157296644)
                        val changedAttachment = composer.K(onAction)
                        var attachmentHandler = composer.w()
                        if (changedAttachment || attachmentHandler == u0.j_2.a_2.a) {
                            attachmentHandler = AttachmentClickForwarder(onAction)
                            composer.p(attachmentHandler)
                        }
                        composer.J()
                        @Suppress("UNCHECKED_CAST")
                        val onAttachment = attachmentHandler as (Any?) -> Unit
                        composer.v(1157296644)
                        val changedResend = composer.K(onAction)
                        var resendHandler = composer.w()
                        if (changedResend || resendHandler == u0.j_2.a_2.a) {
                            resendHandler = ResendMessageForwarder(onAction)
                            composer.p(resendHandler)
                        }
                        composer.J()
                        @Suppress("UNCHECKED_CAST")
                        val onResend = resendHandler as (Any?) -> Unit
                        composer.v(1157296644)
                        val changedText = composer.K(onAction)
                        var textHandler = composer.w()
                        if (changedText || textHandler == u0.j_2.a_2.a) {
                            textHandler = TextChangeForwarder(onAction)
                            composer.p(textHandler)
                        }
                        composer.J()
                        @Suppress("UNCHECKED_CAST")
                        val onText = textHandler as (Any?) -> Unit
                        // Shifting screenMode left by 3 moves its bits into the ranges masked by
                        // 0x1c00 and 0xe000. For screenMode 0x380, shiftedMode is 0x1c00, which
                        // passes the first mask whole.
                        val shiftedMode = screenMode shl 3
                        // The flags argument ORs the fixed bits 0x40200 with layoutFlags shifted
                        // right 24 and masked to 0x70, both shiftedMode masks, and layoutFlags
                        // shifted left 15 and masked to 0xe000000. For layoutFlags 0x1C00, the
                        // left shift gives 0xE000000 and the right shift gives 0.
                        ChatRoomContent(
                            sheetOpener, inputState, chatRoom, isChatEnabled, attachmentState, messages,
                            onAttachment, onResend, showAttachmentSheet, onText, composer,
                            0x40200 or ((layoutFlags shr 24) and 0x70) or (shiftedMode and 0x1c00) or
                                (shiftedMode and 0xe000) or (0xe000000 and (layoutFlags shl 15)),
                            0
                        )
                        composer.J()
                    }
                }
                composer.J()
                // The dialog is drawn whenever showPickerDialog.value is true, even while
                // isLoading. Its two literal labels are passed through ab.a_2.z0 and then
                // a5.r_2.M.
                if (showPickerDialog.value) {
                    val options = a5.r_2.M(ab.a_2.z0("Take Photo from Camera", "Choose from Gallery"))
                    composer.v(1157296644)
                    val changedSource = composer.K(csatState)
                    var sourceSelector = composer.w()
                    if (changedSource || sourceSelector == u0.j_2.a_2.a) {
                        // ImageSourceSelector is keyed only on csatState and PickerDialogDismisser
                        // only on showPickerDialog, so a change in onAction rebuilds neither.
                        sourceSelector = ImageSourceSelector(csatState)
                        composer.p(sourceSelector)
                    }
                    composer.J()
                    @Suppress("UNCHECKED_CAST")
                    val onSelect = sourceSelector as (Any?) -> Unit
                    composer.v(1157296644)
                    val changedDialog = composer.K(showPickerDialog)
                    var dialogDismisser = composer.w()
                    if (changedDialog || dialogDismisser == u0.j_2.a_2.a) {
                        dialogDismisser = PickerDialogDismisser(showPickerDialog)
                        composer.p(dialogDismisser)
                    }
                    composer.J()
                    @Suppress("UNCHECKED_CAST")
                    OptionPickerDialog(0, 1, composer, null, dialogDismisser as () -> Unit, onSelect, options)
                }
                composer.J()
            }
        }
        // u0.w0_2.f gets chatUiState first and a new ChatUiStateEffect on every pass, after the
        // chosen branch has been emitted. The effect also receives snackbarHost, appContext and
        // focusRequester.
        u0.w0_2.f(
            chatUiState,
            ChatUiStateEffect(chatUiState, snackbarHost, appContext, focusRequester, null),
            composer
        )
        // These calls close the groups opened for the box, innermost first, with composer.r
        // between the first two.
        composer.J()
        composer.r()
        composer.J()
        composer.J()
    }
}
