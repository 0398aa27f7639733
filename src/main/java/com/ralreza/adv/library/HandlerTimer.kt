/*
 * Counts down on a Handler's message queue, calling onTick at each interval and onFinish once the
 * end time passes. start fixes an end time from the remaining milliseconds and posts one message,
 * and handleMessage then reschedules itself. Each tick shrinks mMillisInFuture by one interval, so
 * that resume can restart from what is left. pause removes the pending message, while cancel also
 * sets a flag that handleMessage checks before doing anything.
 */
package com.ralreza.adv.library

import android.os.Handler
import android.os.Message
import android.os.SystemClock

/**
 * 注意：此类中 onTick 和 onFinish 方法均在 Handler 所在线程中执行
 */
abstract class HandlerTimer(millisInFuture: Long, countDownInterval: Long) : Handler() {

    /**
     * The single message code used for every tick; hasMessages and removeMessages rely on it to
     * find a pending tick.
     */
    private val MSG = 1

    private var mMillisInFuture: Long = 0
    private var mStopTimeInFuture: Long = 0
    private var mCountdownInterval: Long = 0

    private var mCancelled = false
    private var mPaused = false

    init {
        mMillisInFuture = millisInFuture
        mCountdownInterval = countDownInterval
    }

    @Synchronized
    fun cancel() {
        mCancelled = true
        removeMessages(MSG)
    }

    @Synchronized
    fun start(): HandlerTimer {
        mCancelled = false
        // A zero or negative duration calls onFinish at once and synchronously, without posting
        // any message.
        if (mMillisInFuture <= 0) {
            onFinish()
            return this
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture
        sendMessage(obtainMessage(MSG))
        return this
    }

    @Synchronized
    fun pause() {
        // The timer is marked paused only if a tick was pending, so pausing a timer that is
        // finished or not started leaves resume as a no-op.
        if (hasMessages(MSG)) {
            removeMessages(MSG)
            mPaused = true
        }
    }

    @Synchronized
    fun resume() {
        if (!mCancelled && mPaused) {
            mPaused = false
            start()
        }
    }

    @Synchronized
    override fun handleMessage(msg: Message) {

        // Drops any tick message that is still handled after cancel has run.
        if (mCancelled) {
            return
        }

        val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()

        if (millisLeft <= 0) {
            onFinish()
        } else if (millisLeft < mCountdownInterval) {
            val lastTickStart = SystemClock.elapsedRealtime();
            onTick(millisLeft)

            // take into account user's onTick taking time to execute
            var delay = lastTickStart + millisLeft - SystemClock.elapsedRealtime();

            if (delay < 0) delay = 0
            sendMessageDelayed(obtainMessage(MSG), delay)
            mMillisInFuture -= mCountdownInterval
        } else {
            val lastTickStart = SystemClock.elapsedRealtime()
            onTick(millisLeft)

            // take into account user's onTick taking time to execute
            var delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime()

            // special case: user's onTick took more than interval to
            // complete, skip to next interval
            while (delay < 0) delay += mCountdownInterval

            sendMessageDelayed(obtainMessage(MSG), delay)
            // This counts intervals, not real elapsed time. With a duration of 5000 and an
            // interval of 1000, two ticks leave 3000, and a resume then sets the end time 3000 ms
            // from that moment.
            mMillisInFuture -= mCountdownInterval
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()
}
