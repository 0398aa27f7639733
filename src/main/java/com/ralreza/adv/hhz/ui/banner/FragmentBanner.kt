/*
 * Shows a banner carousel filled by onInit, with one BannerHolder per Banner. With more than one
 * banner, a position counter shows and pages auto-advance; otherwise turning stops and the counter
 * hides.
 */
package com.ralreza.adv.hhz.ui.banner

import androidx.core.view.isVisible
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.base.DefaultOnPageChangedListener
import com.ralreza.adv.hhz.databinding.LayoutFragmentBannerBinding
import com.ralreza.adv.hhz.pojo.Banner
import com.ralreza.adv.hhz.ui.base.BaseFragment

class FragmentBanner : BaseFragment<LayoutFragmentBannerBinding>() {
    override fun getLayoutRes(): Int {
        return R.layout.layout_fragment_banner
    }
    companion object{
        const val TAG = "banner";
    }

    private var mBannerCount = 0

    override fun onDestroyView() {
        // Stops auto-turning before the view is torn down.
        mViewBind.vBanner.stopTurning()
        super.onDestroyView()
    }

    fun onInit(banners: List<Banner>?) {
        if (banners == null) {
            // A null list leaves the carousel and the root's visibility unchanged.
            return;
        }
        mViewBind.vBanner.setPages(object : CBViewHolderCreator<Any?> {
            override fun createHolder(): Any? = BannerHolder()
        }, banners)
        mViewBind.let { it ->
            // The page indicator and auto-turning are only used when there is more than one banner
            if (banners.size > 1) {
                it.vIndicator.isVisible = true
                mBannerCount = banners.size
                // Attached only once, so repeated onInit calls don't stack listeners; it reads
                // mBannerCount, which later calls refresh.
                if(it.vBanner.onPageChangeListener == null){
                    it.vBanner.setOnPageChangeListener(object : DefaultOnPageChangedListener() {
                        override fun onPageSelected(position: Int) {
                            // position is zero-based, so with 3 banners, page 0 shows 1/3.
                            it.vIndicator.text = "${position + 1}/$mBannerCount"

                        }
                    })
                }
                // Advances pages every 2000 ms.
                it.vBanner.startTurning(2000)
            } else {
                it.vBanner.stopTurning()
                it.vIndicator.isVisible = false
            }
            it.root.isVisible = true;
        }
    }

}
