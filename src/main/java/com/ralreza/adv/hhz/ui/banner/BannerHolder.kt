/*
 * Binds one Banner to an image view in a carousel page: createView builds the view and its click
 * listener, and UpdateUI then loads the image and stores the banner that clicks read.
 */
package com.ralreza.adv.hhz.ui.banner

import android.content.Context
import android.view.View
import com.bigkoo.convenientbanner.holder.Holder
import com.ralreza.adv.hhz.ad.routeAction
import com.ralreza.adv.hhz.compat.PicassoCompat
import com.ralreza.adv.hhz.pojo.Banner
import com.ralreza.adv.hhz.ui.widget.HImageView

class BannerHolder : Holder<Banner> {
    private var view: HImageView? = null
    private var data : Banner? = null;
    override fun UpdateUI(context: Context, position: Int, data: Banner) {
        var url  = data.imageURL
        if(!url.isNullOrBlank()){
            // view is set in createView, so this needs createView to have run first; a null or
            // blank URL leaves the earlier image in place.
            PicassoCompat.load(view!! ,url);
        }
        this.data = data

    }

    override fun createView(context: Context): View {
        val ret = HImageView(context);
        ret.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
               // Reads data when clicked, so the page routes to the banner bound last; nothing
               // happens before binding or without a click action.
               data?.click?.routeAction(view.context)
            }
        })
        this.view = ret;
        return ret;
    }

}
