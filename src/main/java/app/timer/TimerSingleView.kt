/*
 * A countdown view that inflates its own layout and shows an optional label next to a clock
 * counting down to a target time. Setting targetDate, or attaching the view, computes the
 * milliseconds left from now and replaces the running CountdownTicker. Each second the ticker
 * splits that remainder into days, hours, minutes and seconds, then picks which child views to
 * show from timerVariant and timerFormat. The style setters all lead to refresh, which sets
 * background, padding and label text, while onCreateDrawableState adds a drawable state chosen by
 * timerVariant and timerTextWidth. The ticker is cancelled on detach and rebuilt whenever a new
 * positive remaining time is set.
 */
package app.timer

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import com.fendavel.shop.R
import com.fendavel.shop.core.design.text.Typography
import com.fendavel.shop.core.design.timer.TimerTextView
import dispatch.RefreshRunnable
import typography.TextStyle
import java.util.Calendar
import util.ValueUtils

/**
 * Child views are bound in init from R.layout.timer_single_layout and kept as nullable references;
 * every access goes through ?., so an id missing from the layout leaves that part untouched.
 */
class TimerSingleView constructor(context: Context) :
    ConstraintLayout(context) {
    /**
     * Whole days remaining, written by the ticker on every tick.
     */
    private var days: Long = 0
    private var clockIcon: ImageView? = null
    private var hourText: TimerTextView? = null
    private var minuteText: TimerTextView? = null
    private var secondText: TimerTextView? = null
    private var colonFirstText: Typography? = null
    private var colonSecondText: Typography? = null
    private var minuteAppendText: Typography? = null
    private var secondAppendText: Typography? = null
    private var clockText: TextView? = null
    private var labelView: TextView? = null
    private var clockWrapper: LinearLayout? = null
    /**
     * Milliseconds last passed to setRemainingMilliseconds; the setRemaining* helpers add to this
     * value, so their offsets accumulate.
     */
    private var remainingMillis = 0L
    /**
     * Stays false until init has bound the child views, and refresh returns at once while it is
     * false.
     */
    var flag = false
    /**
     * Called by the ticker: for variant 4 on each tick under 16 whole seconds, for variant 6 on
     * every tick.
     */
    var last10SecListener: (() -> Unit)? = null
    /**
     * The running countdown; the old one is cancelled and replaced each time a positive remaining
     * time is set, and it is cancelled on detach.
     */
    var timer: CountDownTimer? = null

    var onPause: (() -> Unit)? = null
    var onResume: (() -> Unit)? = null
    /**
     * Invoked from the ticker's onFinish when the countdown reaches its end.
     */
    var onFinish: (() -> Unit)? = null
    /**
     * Invoked at the end of every tick with the raw milliseconds left.
     */
    var onTick: ((Long) -> Unit)? = null

    /**
     * Label text; like the style properties below, it stores the value and calls refresh, which
     * does nothing until init completes.
     */
    var timerText: CharSequence? = null
        set(value) {
            field = value
            refresh()
        }

    /**
     * Selects the ticker branch: 4, 5 and 6 use fixed minute:second layouts that take priority
     * over timerFormat, while 0 to 3 pick the drawable state together with timerTextWidth.
     */
    var timerVariant: Int = DEFAULT_VARIANT
        set(variant) {
            field = variant
            refresh()
        }

    /**
     * 1 and 2 give the label width 0 and fixed padding in refresh, and any other value wraps
     * content with no padding; it also selects the drawable state and the label's length limit.
     */
    var timerTextWidth: Int = 0
        set(value) {
            field = value
            refresh()
        }

    /**
     * 0 picks the layout from the time left; 1 forces days, 2 hours:minutes:seconds, 3 minutes and
     * seconds, and other values fall to the seconds-only layout, unless a variant branch wins
     * first.
     */
    var timerFormat: Int = 0
        set(format) {
            field = format
            refresh()
        }

    var showClockIcon: Boolean = true
        set(isVisible) {
            // Acts only on a real change; the clock wrapper's left padding becomes
            // ValueUtils.toPx(4) when the icon shows and ValueUtils.toPx(6) when it is hidden.
            if (field != isVisible) {
                field = isVisible
                val clockPadding: Int
                if (showClockIcon) {
                    clockIcon?.visibility = VISIBLE
                    clockPadding = ValueUtils.toPx(4)
                } else {
                    clockIcon?.visibility = GONE
                    clockPadding = ValueUtils.toPx(6)
                }
                clockWrapper?.apply {
                    setPadding(clockPadding, paddingTop, paddingRight, paddingBottom)
                }
            }
        }

    /**
     * Setting a date recomputes the remaining time from now, which restarts the ticker, and then
     * refreshes the layout.
     */
    var targetDate: Calendar? = null
        set(date) {
            field = date
            refreshFromTargetDate()
            refresh()
        }

    /**
     * refresh is called last, after flag is set, so the first pass sees all bound children.
     */
    init {
        val typeface = TextStyle.BODY_3
        inflate(context, R.layout.timer_single_layout, this)
        labelView = findViewById(R.id.timer_text)
        clockWrapper = findViewById(R.id.timer_clock_wrapper)
        clockText = findViewById(R.id.clock_text)
        clockIcon = findViewById(R.id.clock_icon)
        hourText =
            findViewById(R.id.hour_text)
        minuteText =
            findViewById(R.id.minute_text)
        secondText =
            findViewById(R.id.second_text)
        colonFirstText = findViewById(R.id.colon_first_text)
        colonSecondText = findViewById(R.id.colon_second_text)
        minuteAppendText=findViewById(R.id.minute_append_text)
        secondAppendText=findViewById(R.id.second_append_text)

        // Only the three number views get the BODY_3 type; colons, suffixes and the clock text
        // keep their layout styling.
        hourText?.setType(typeface)
        minuteText?.setType(typeface)
        secondText?.setType(typeface)
        flag = true
        refresh()
    }

    /**
     * Adds the given days to remainingMillis and restarts the countdown; zero or negative values
     * are ignored. Example: with 5 000 ms left, 1 day gives 86 405 000 ms. The hour, minute and
     * second helpers below work the same way.
     */
    private fun setRemainingDays(days: Long) {
        if (days > 0) {
            setRemainingMilliseconds(remainingMillis + days * 24 * 60 * 60 * 1000)
        }
    }

    private fun setRemainingHours(hours: Long) {
        if (hours > 0) {
            setRemainingMilliseconds(remainingMillis + hours * 60 * 60 * 1000)
        }
    }

    /**
     * When no target exists yet, it builds one as now plus the offset; assigning targetDate runs
     * its setter, which calls back into this method with target minus now, so a ticker is already
     * started there before this call continues and replaces it.
     */
    private fun setRemainingMilliseconds(remainingMilliseconds: Long) {
        if (targetDate == null) {
            val target = Calendar.getInstance()
            target.add(Calendar.MILLISECOND, remainingMilliseconds.toInt())
            targetDate = target
        }
        remainingMillis = remainingMilliseconds
        // A positive value cancels any running ticker and starts a fresh one in 1-second steps.
        // Zero changes the view only for variant 5, which is drawn as 00:00 at size 28 and stops
        // the ticker; a negative value leaves the views and any running ticker as they are.
        if (remainingMilliseconds > 0) {
            timer?.cancel()
            timer = CountdownTicker(remainingMilliseconds, this).also { it.start() }
        } else if (remainingMilliseconds == 0L) {
            if (timerVariant == VARIANT_GENERAL_RED_FULL_COMPACT) {
                clockText?.text = ""
                minuteText?.text = "00"
                minuteText?.visibility = View.VISIBLE
                secondText?.text = "00"
                secondText?.visibility = View.VISIBLE
                minuteAppendText?.visibility = View.GONE
                secondAppendText?.visibility = View.GONE
                hourText?.visibility = View.GONE
                colonFirstText?.visibility = View.GONE
                colonSecondText?.visibility = View.VISIBLE
                minuteText?.setTextSizeCustom(28)
                secondText?.setTextSizeCustom(28)
                colonSecondText?.setTextSize(28f)
                timer?.cancel()
            }
        }
    }

    private fun setRemainingMinutes(minutes: Long) {
        if (minutes > 0) {
            setRemainingMilliseconds(remainingMillis + minutes * 60 * 1000)
        }
    }

    private fun setRemainingSeconds(seconds: Long) {
        if (seconds > 0) {
            setRemainingMilliseconds(remainingMillis + seconds * 1000)
        }
    }

    /**
     * Converts targetDate to a remaining duration as target epoch millis minus now. A target
     * before the epoch is skipped, and a past target gives a negative remainder, which starts
     * nothing. Example: a target 90 s ahead gives 90 000 ms and a new ticker.
     */
    fun refreshFromTargetDate() {
        targetDate?.let {
            if (it.time.time < 0) return
            val now = Calendar.getInstance();
            setRemainingMilliseconds(it.time.time - now.time.time);
        }
    }

    /**
     * Tints the icon and colours every text child alike; on later ticks, variants 4 and 6 set
     * minute, second and second colon to the error colour instead.
     */
    fun applyTextColor(color: Int) {
        clockIcon?.setColorFilter(color)
        clockText?.setTextColor(color)
        hourText?.setTextColor(color)
        minuteText?.setTextColor(color)
        secondText?.setTextColor(color)
        colonFirstText?.setTextColor(color)
        colonSecondText?.setTextColor(color)
        minuteAppendText?.setTextColor(color)
        secondAppendText?.setTextColor(color)
    }

    /**
     * Recomputes from targetDate, so a view re-attached after detach, which cancelled the ticker,
     * resumes from the real time left rather than the old remainder.
     */
    override fun onAttachedToWindow() {
        refreshFromTargetDate()
        refresh()
        super.onAttachedToWindow()
    }

    /**
     * Reserves one extra state slot and adds at most one attribute, chosen by the pair of
     * timerVariant (0 to 3) and timerTextWidth (1 or 2); other pairs, including any with variants
     * 4 to 6, add nothing.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        when {
            timerVariant == 2 && timerTextWidth == 1 -> {
                mergeDrawableStates(drawableState, intArrayOf(R.attr.timer_unify_single_alternateRounded))
            }
            timerVariant == 2 && timerTextWidth == 2 -> {
                mergeDrawableStates(drawableState, intArrayOf(R.attr.timer_unify_single_alternateFull))
            }
            timerVariant == 1 && timerTextWidth == 1 -> {
                mergeDrawableStates(drawableState, intArrayOf(R.attr.timer_unify_single_informativeRounded))
            }
            timerVariant == 1 && timerTextWidth == 2 -> {
                mergeDrawableStates(drawableState, intArrayOf(R.attr.timer_unify_single_informativeFull))
            }
            timerVariant == 0 && timerTextWidth == 2 -> {
                mergeDrawableStates(drawableState, intArrayOf(R.attr.timer_unify_single_mainRedFull))
            }
            timerVariant == 0 && timerTextWidth == 1 -> {
                mergeDrawableStates(drawableState, intArrayOf(R.attr.timer_unify_single_mainRedRounded))
            }
            timerVariant == 3 && timerTextWidth == 2 -> {
                mergeDrawableStates(drawableState, intArrayOf(R.attr.timer_unify_single_generalRedFull))
            }
            timerVariant == 3 && timerTextWidth == 1 -> {
                mergeDrawableStates(drawableState, intArrayOf(R.attr.timer_unify_single_generalRedRounded))
            }
            else -> { /* do nothing */
            }
        }
        return drawableState
    }

    /**
     * Cancels the ticker so it stops updating the views while detached; the time left is
     * recomputed on the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
    }

    fun refresh() {
        if (!flag) return
        setBackgroundResource(R.drawable.timer_single_bg)
        val labelTextParams = labelView?.layoutParams

        // Width 0 lets the label's constraints decide its width instead of its content.
        if (timerTextWidth == 2 || timerTextWidth == 1) {
            labelTextParams?.width = 0
        } else {
            labelTextParams?.width = LayoutParams.WRAP_CONTENT
        }

        when (timerTextWidth) {
            1 -> setPadding(ValueUtils.toPx(12), ValueUtils.toPx(5), ValueUtils.toPx(4), ValueUtils.toPx(5))
            2 -> setPadding(ValueUtils.toPx(16), ValueUtils.toPx(5), ValueUtils.toPx(8), ValueUtils.toPx(5))
            else -> setPadding(0, 0, 0, 0)
        }


        // Null or empty text hides the label. With timerTextWidth 1, a 30-character label becomes
        // its first 25 characters plus ..., 28 in total; width 2 allows 28 characters before
        // cutting.
        if (timerText != "" && timerText != null) {
            val maxLength =
                if (timerTextWidth == 2) TIMER_TEXT_MAX_LENGTH_TWO else TIMER_TEXT_MAX_LENGTH_ONE

            if ((timerText?.length ?: 0) > maxLength) {
                val newText = timerText?.subSequence(0, maxLength).toString() + "..."
                labelView?.text = newText
            } else {
                labelView?.text = timerText
            }
            labelView?.visibility = VISIBLE
        } else {
            labelView?.visibility = GONE
        }

        // Queues RefreshRunnable on this view's message queue, so it runs after the current work
        // instead of inside refresh.
        post(RefreshRunnable(this, 4))
    }

    /**
     * Variant numbers 4 to 6 select the fixed minute:second layouts in the ticker, and the two
     * lengths cap the label text in refresh.
     */
    companion object {
        const val DEFAULT_VARIANT = 0

        private const val VARIANT_RED_FULL_COMPACT = 4
        private const val VARIANT_GENERAL_RED_FULL_COMPACT = 5
        private const val VARIANT_GENERAL_RED_FULL = 6

        private const val TIMER_TEXT_MAX_LENGTH_ONE = 25
        private const val TIMER_TEXT_MAX_LENGTH_TWO = 28
    }

    /**
     * Counts down in 1000 ms steps and writes the remainder into the outer view's children each
     * tick, holding a reference to that view for its lifetime.
     */
    private class CountdownTicker(
        millisUntilFinished: Long,
        private val timerView: TimerSingleView
    ) : CountDownTimer(millisUntilFinished, 1000) {
        override fun onFinish() {
            timerView.onFinish?.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Example: 3 725 000 ms gives second 5, minute 2 (62 % 60), hour 1 and day 0, shown as
            // 05, 02 and 01.
            val second = (millisUntilFinished / 1000) % 60
            val minute = (millisUntilFinished / (1000 * 60)) % 60
            // Hours are not taken modulo 24, so 90 000 000 ms gives hour 25 and day 1; with format
            // 0 the day layout is chosen in that case.
            val hour = (millisUntilFinished / (1000 * 60 * 60))
            val day = (millisUntilFinished / (1000 * 60 * 60 * 24))

            timerView.days = day

            var secondString = second.toString()
            var minuteString = minute.toString()
            var hourString = hour.toString()
            // Pads each part to two digits; hours of 100 or more keep all their digits.
            if (second < 10) secondString = "0$secondString"

            if (minute < 10) minuteString = "0$minuteString"

            if (hour < 10) hourString = "0$hourString"

            // Branches are tried in order, so variants 4, 5 and 6 win over every timerFormat, and
            // for format 0 the checks step down from days to seconds.
            when {
                (timerView.timerVariant == VARIANT_RED_FULL_COMPACT) -> {
                    timerView.clockText?.text = ""
                    timerView.minuteText?.text = minuteString
                    timerView.minuteText?.visibility = View.VISIBLE
                    timerView.secondText?.text = secondString
                    timerView.secondText?.visibility = View.VISIBLE
                    timerView.minuteAppendText?.visibility = View.GONE
                    timerView.secondAppendText?.visibility = View.GONE
                    timerView.hourText?.visibility = View.GONE
                    timerView.colonFirstText?.visibility = View.GONE
                    timerView.colonSecondText?.visibility = View.VISIBLE
                    // Compares the total remaining time in whole seconds. The listener is invoked
                    // and the colours are set on every tick where that total is below 16.
                    if (millisUntilFinished / 1000 < 16) {

                        timerView.last10SecListener?.invoke()
                        timerView.minuteText?.setTextColor(
                            getColor(
                                timerView.context,
                                R.color.color_astro_error_default
                            )
                        )
                        timerView.secondText?.setTextColor(
                            getColor(
                                timerView.context,
                                R.color.color_astro_error_default
                            )
                        )
                        timerView.colonSecondText?.setTextColor(
                            getColor(
                                timerView.context,
                                R.color.color_astro_error_default
                            )
                        )
                    }
                }

                (timerView.timerVariant == VARIANT_GENERAL_RED_FULL) -> {
                    timerView.clockText?.text = ""
                    timerView.minuteText?.text = minuteString
                    timerView.minuteText?.visibility = View.VISIBLE
                    timerView.secondText?.text = secondString
                    timerView.secondText?.visibility = View.VISIBLE
                    timerView.minuteAppendText?.visibility = View.GONE
                    timerView.secondAppendText?.visibility = View.GONE
                    timerView.hourText?.visibility = View.GONE
                    timerView.colonFirstText?.visibility = View.GONE
                    timerView.colonSecondText?.visibility = View.VISIBLE
                    // Unlike variant 4, this calls the listener and sets the error colour on every
                    // tick, whatever time remains.
                    timerView.last10SecListener?.invoke()
                    timerView.minuteText?.setTextColor(
                        getColor(
                            timerView.context,
                            R.color.color_astro_error_default
                        )
                    )
                    timerView.secondText?.setTextColor(
                        getColor(
                            timerView.context,
                            R.color.color_astro_error_default
                        )
                    )
                    timerView.colonSecondText?.setTextColor(
                        getColor(
                            timerView.context,
                            R.color.color_astro_error_default
                        )
                    )
                }

                (timerView.timerVariant == VARIANT_GENERAL_RED_FULL_COMPACT) -> {
                    timerView.clockText?.text = ""
                    timerView.minuteText?.text = minuteString
                    timerView.minuteText?.visibility = View.VISIBLE
                    timerView.secondText?.text = secondString
                    timerView.secondText?.visibility = View.VISIBLE
                    timerView.minuteAppendText?.visibility = View.GONE
                    timerView.secondAppendText?.visibility = View.GONE
                    timerView.hourText?.visibility = View.GONE
                    timerView.colonFirstText?.visibility = View.GONE
                    timerView.colonSecondText?.visibility = View.VISIBLE
                    // Variant 5 sets the numbers to size 28 on each tick, matching the 00:00 drawn
                    // by setRemainingMilliseconds at zero.
                    timerView.minuteText?.setTextSizeCustom(28)
                    timerView.secondText?.setTextSizeCustom(28)
                    timerView.colonSecondText?.setTextSize(28f)
                }

                (timerView.timerFormat == 1 || timerView.timerFormat == 0 && day >= 1) -> {
                    // Shows only the day count through R.string.timer_unify_single_day; with
                    // format 0 this needs at least a whole day, so 86 400 000 ms shows 1.
                    timerView.clockText?.text = timerView.context.getString(
                        R.string.timer_unify_single_day,
                        day.toString()
                    )
                    timerView.hourText?.visibility = View.GONE
                    timerView.minuteText?.visibility = View.GONE
                    timerView.secondText?.visibility = View.GONE
                    timerView.colonFirstText?.visibility = View.GONE
                    timerView.colonSecondText?.visibility = View.GONE
                    timerView.minuteAppendText?.visibility = View.GONE
                    timerView.secondAppendText?.visibility = View.GONE
                }

                (timerView.timerFormat == 2 ||
                    timerView.timerFormat == 0 && day < 1 && hour >= 1) -> {
                    // Reached with format 2, or format 0 with under a day and at least an hour
                    // left: shows hh:mm:ss with both colons.
                    timerView.clockText?.text = ""
                    timerView.hourText?.text = hourString
                    timerView.hourText?.visibility = View.VISIBLE
                    timerView.minuteText?.text = minuteString
                    timerView.minuteText?.visibility = View.VISIBLE
                    timerView.secondText?.text = secondString
                    timerView.secondText?.visibility = View.VISIBLE
                    timerView.colonFirstText?.visibility = View.VISIBLE
                    timerView.colonSecondText?.visibility = View.VISIBLE
                    timerView.minuteAppendText?.visibility = View.GONE
                    timerView.secondAppendText?.visibility = View.GONE
                }

                (timerView.timerFormat == 3 ||
                    timerView.timerFormat == 0 && day < 1 && hour < 1 && minute >= 1) -> {
                    // Format 3, or format 0 with under an hour and at least a minute left: minutes
                    // and seconds with their suffix texts instead of colons.
                    timerView.clockText?.text = ""
                    timerView.minuteText?.text = minuteString
                    timerView.minuteText?.visibility = View.VISIBLE
                    timerView.secondText?.text = secondString
                    timerView.secondText?.visibility = View.VISIBLE
                    timerView.minuteAppendText?.visibility = View.VISIBLE
                    timerView.secondAppendText?.visibility = View.VISIBLE
                    timerView.hourText?.visibility = View.GONE
                    timerView.colonFirstText?.visibility = View.GONE
                    timerView.colonSecondText?.visibility = View.GONE
                }

                else -> {
                    // Remaining case, such as format 0 with under a minute left: only the seconds
                    // and their suffix, so 42 000 ms shows 42.
                    timerView.clockText?.text = ""
                    timerView.secondText?.text = secondString
                    timerView.secondText?.visibility = View.VISIBLE
                    timerView.secondAppendText?.visibility = View.VISIBLE
                    timerView.hourText?.visibility = View.GONE
                    timerView.minuteText?.visibility = View.GONE
                    timerView.minuteAppendText?.visibility = View.GONE
                    timerView.colonFirstText?.visibility = View.GONE
                    timerView.colonSecondText?.visibility = View.GONE
                }
            }
            // Called after the views are updated, so a listener reading them sees this tick's
            // values.
            timerView.onTick?.invoke(millisUntilFinished)
        }
    }
}
