/*
 * Counts down on the creating thread's Looper by posting one message to itself, calling onTick
 * with the remaining time and onFinish at the end. start fixes an absolute stop time from
 * millisInFuture, and each handled message reschedules the next one. pause removes the pending
 * message, and resume calls start again from the stored duration. cancel sets a flag so any
 * message already queued is ignored.
 */
package com.ralreza.adv.hhz.base

import android.os.Handler
import android.os.Message
import android.os.SystemClock

abstract class HandlerTimer(private var millisInFuture: Long, private var countDownInterval: Long) {

    private var stopTimeMillis: Long = 0

    private var isCancelled: Boolean = false

    private var isPaused: Boolean = false

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the timer, so that
     * thread must have one.
     */
    private val handler = object : Handler() {

        @Synchronized
        override fun handleMessage(msg: Message) {
            if (isCancelled) {
                return
            }

            // Remaining time is measured against elapsedRealtime, so it keeps counting during deep
            // sleep and ignores wall-clock changes.
            val millisLeft = stopTimeMillis - SystemClock.elapsedRealtime()

            if (millisLeft <= 0) {
                onFinish()
            } else {
                val lastTickStart = SystemClock.elapsedRealtime()
                onTick(millisLeft)

                //计算正确的运行间隔
                val lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart
                var doubleMillis: Long

                if (millisLeft < countDownInterval) {
                    //剩余时间结束的回调锚点
                    doubleMillis = millisLeft - lastTickDuration
                    if (doubleMillis < 0) {
                        doubleMillis = 0
                    }
                } else {
                    // This subtracts onTick's own run time so ticks stay on the interval grid.
                    // With a 1000 ms interval and a 2500 ms onTick, the delay goes -1500, -500,
                    // 500, skipping the missed ticks.
                    doubleMillis = countDownInterval - lastTickDuration
                    while (doubleMillis < 0) {
                        doubleMillis += countDownInterval
                    }
                }

                sendMessageDelayed(obtainMessage(MSG), doubleMillis)
                // Each tick shortens the stored duration by one interval, and a later start or
                // resume uses this reduced value.
                millisInFuture -= countDownInterval
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)
    abstract fun onFinish()

    @Synchronized
    fun cancel() {
        isCancelled = true
        handler.removeMessages(MSG)
    }

    @Synchronized
    fun pause() {
        // isPaused is only set when a tick is pending, so pausing a finished or idle timer leaves
        // resume with nothing to do.
        if (handler.hasMessages(MSG)) {
            handler.removeMessages(MSG)
            isPaused = true
        }
    }

    @Synchronized
    fun resume() {
        if (!isCancelled && isPaused) {
            isPaused = false
            start()
        }
    }

    @Synchronized
    fun start(): HandlerTimer {
        isCancelled = false
        if (millisInFuture <= 0) {
            onFinish()
            return this
        }

        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture

        handler.sendMessage(handler.obtainMessage(MSG))
        return this
    }

    companion object {
        private const val MSG = 1
    }
}
