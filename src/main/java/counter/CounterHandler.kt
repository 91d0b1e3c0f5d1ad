/*
 * The builder collects the views, the bounds and the timing; construction attaches listeners to
 * both views at once and skips a view that was not given. All repeats run on the main looper's
 * handler, and one repeater field serves both views. updateValue changes the value silently, with
 * no bounds check and no listener call.
 */
package counter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * A stepper on a plus and a minus view: a tap steps once, a held view repeats every repeatDelay ms
 * until it is let go. The value stays within minValue..maxValue, or wraps round when wrapAround is
 * set, and each change goes to the listener with the view pressed.
 */
class CounterHandler private constructor(builder: Builder) {
    private val handler = Handler(Looper.getMainLooper())
    private val minValue = builder.minValue
    private val maxValue = builder.maxValue
    private val wrapAround = builder.wrapAround
    private val repeatDelay = builder.repeatDelay
    private val step = builder.step
    private val listener = builder.listener
    /**
     * Taken from the builder as it is; neither the start value nor updateValue is checked against
     * the bounds.
     */
    private var value = builder.startValue
    private var repeater: Runnable? = null

    interface CounterListener {
        fun onIncrement(view: View, value: Long)

        fun onDecrement(view: View, value: Long)
    }

    init {
        attach(builder.incrementView, true)
        attach(builder.decrementView, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attach(view: View?, increment: Boolean) {
        view ?: return
        view.setOnClickListener { change(it, increment) }
        // Returning true consumes the long click, so no extra tap step fires when the finger
        // lifts; the runnable steps at once, then reposts itself every repeatDelay ms.
        view.setOnLongClickListener {
            repeater = object : Runnable {
                override fun run() {
                    change(view, increment)
                    handler.postDelayed(this, repeatDelay)
                }
            }.also { handler.post(it) }
            true
        }
        // Returning false leaves the event to the click and long-click handling; lifting or
        // cancelling only stops the repeat.
        view.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                repeater?.let { handler.removeCallbacks(it) }
                repeater = null
            }
            false
        }
    }

    private fun change(view: View, increment: Boolean) {
        var next = if (increment) value + step else value - step
        // Overshooting jumps to the far end instead of wrapping by the remainder: with 1..10, step
        // 3 and wrapping on, 9 goes to 1; with wrapping off it stops at 10.
        if (next > maxValue) next = if (wrapAround) minValue else maxValue
        if (next < minValue) next = if (wrapAround) maxValue else minValue
        // At a bound without wrapping the value stays put, so the listener gets no call and a held
        // button falls silent.
        if (next == value) return
        value = next
        if (increment) listener?.onIncrement(view, value) else listener?.onDecrement(view, value)
    }

    fun updateValue(value: Long) {
        this.value = value
    }

    class Builder {
        internal var incrementView: View? = null
        internal var decrementView: View? = null
        internal var minValue = 0L
        internal var maxValue = Long.MAX_VALUE
        internal var wrapAround = false
        internal var repeatDelay = 50L
        internal var step = 1L
        internal var startValue = 0L
        internal var listener: CounterListener? = null

        fun incrementView(view: View) = apply { incrementView = view }

        fun decrementView(view: View) = apply { decrementView = view }

        fun minValue(value: Long) = apply { minValue = value }

        fun maxValue(value: Long) = apply { maxValue = value }

        fun wrapAround(wrap: Boolean) = apply { wrapAround = wrap }

        fun repeatDelay(millis: Long) = apply { repeatDelay = millis }

        fun step(value: Long) = apply { step = value }

        fun startValue(value: Long) = apply { startValue = value }

        fun listener(listener: CounterListener) = apply { this.listener = listener }

        fun build() = CounterHandler(this)
    }
}
