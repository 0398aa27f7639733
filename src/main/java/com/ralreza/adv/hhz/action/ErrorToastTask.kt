/*
 * When run, shows the exception's message in a toast using the value from a_2.f().
 */
package com.ralreza.adv.hhz.action

import com.ralreza.library.utils.ToastUtils

internal class ErrorToastTask(private val error: Exception) : Runnable {

    override fun run() {
        ToastUtils.show(com.blankj.utilcode.util.a_2.f(), error.message)
    }
}
