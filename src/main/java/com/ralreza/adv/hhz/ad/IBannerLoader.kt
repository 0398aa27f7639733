/*
 * Declares a banner loader that fills a container for an activity and can be destroyed.
 */
package com.ralreza.adv.hhz.ad

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

interface IBannerLoader {
    fun load(activity: AppCompatActivity, container: ViewGroup)
    fun destroy()
}
