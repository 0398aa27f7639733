/*
 * Launches and hosts the reading-task screen, which shows a ReadTaskFragment built from route.
 */
package com.ralreza.prototype.readtask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.ArticleProtos
import com.ralreza.prototype.ui.base.BaseActivity

class ReadTaskActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With saved state the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            replaceFragment(ReadTaskFragment.newInstance(route))
        }
    }

    companion object {

        @JvmStatic
        fun start(context: Context?, route: ArticleProtos.Article?) {
            val intent = Intent(context, ReadTaskActivity::class.java)
            // The article goes into the intent as protobuf bytes; a null route adds no extra.
            if (route != null) intent.putExtra("arg_base_route", route.toByteArray())
            context?.startActivity(intent)
        }
    }
}
