/*
 * Hosts the HongBao list fragment: callers use start, which puts the group and an optional route
 * into the intent as protobuf bytes, and onCreate reads the group back to build the fragment.
 */
package com.ralreza.prototype.hongbaolist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.ArticleProtos
import com.ralreza.prototype.data.proto.HongBaoMessages
import com.ralreza.prototype.ui.base.BaseActivity

class HongBaoListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after a restore, where the saved state already carries the fragment.
        if (savedInstanceState == null) {
            // start stores a byte array under this key; group!! throws if the extra is missing.
            val group = intent.getSerializableExtra(HongBaoListFragment.ARG_HONGBAO_GROUP)

            addFragment(HongBaoListFragment.newInstance(baseRoute, group!!))
        }
    }

    companion object {

        fun start(context: Context, route: ArticleProtos.Article?, group: HongBaoMessages.HongBaoGroup) {
            val intent = Intent(context, HongBaoListActivity::class.java)
            intent.putExtra(HongBaoListFragment.ARG_HONGBAO_GROUP, group.toByteArray())
            if (route != null)
                intent.putExtra("arg_base_route", route.toByteArray())
            context.startActivity(intent)
        }
    }
}
