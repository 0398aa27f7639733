/*
 * Hosts one routed fragment in an activity registered under two route strings. It fills `uri` from
 * the intent, uses a fixed route when none was passed, resolves that route through RouteCompat and
 * adds the result over the content view.
 */
package com.ralreza.adv.hhz.ui

import android.net.Uri
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.FragmentUtils
import com.ralreza.adv.hhz.compat.RouteCompat
import com.ralreza.adv.hhz.ui.base.BaseActivity
import com.garrotra.compiler.parceler.Parceler
import com.garrotra.compiler.parceler.annotation.Arg
import com.garrotra.nonview.router.anno.RouterRule

@RouterRule(
    "route://normal/activity/router",
    "route://security/activity/router"
)
class RouterActivity : BaseActivity<ViewDataBinding>() {


    @Arg
    lateinit var uri: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the isInitialized check, because it is what fills `uri` from the
        // intent extras.
        Parceler.toEntity(this,intent)

        // Fall back to the red packet page when no target route was passed
        if (!::uri.isInitialized) {
            uri = Uri.parse("route://normal/fragment/hongbao")
                .buildUpon()
                .build()
                .toString()
        }

        // The routed object is cast to Fragment when it is added, so a route that resolves to
        // anything else throws here.
        val fragment = RouteCompat.route<Any>(uri)
        FragmentUtils.add(
            supportFragmentManager,
            fragment as Fragment,
            android.R.id.content
        )
    }

}
