/*
 * Shows a paged image banner built from banners fetched through AdModel. The fetch runs in a
 * coroutine bound to the activity's lifecycle, and any failure goes to IAdLoader.showError.
 * setBanner inflates the banner layout into the parent and binds one image holder per page. With
 * more than one page it shows a "current/total" indicator and turns pages automatically. The
 * banner view is kept so that destroy can stop the turning.
 */
package com.ralreza.adv.hhz.ad.hhz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.AdModel
import com.ralreza.adv.hhz.ad.IAdLoader
import com.ralreza.adv.hhz.ad.IBannerLoader
import com.ralreza.adv.hhz.base.DefaultOnPageChangedListener
import com.ralreza.adv.hhz.compat.PicassoCompat
import com.ralreza.adv.hhz.pojo.Banner
import com.ralreza.adv.hhz.ui.widget.HImageView
import com.ralreza.adv.hhz.ui.widget.HTextView

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class HhzBanner(private val adModel: AdModel) : IBannerLoader {
    private var banner: ConvenientBanner<Banner>? = null
    override fun load(context: AppCompatActivity, parent: ViewGroup) {
        // The scope is lifecycleScope, so the fetch is cancelled when the activity is destroyed.
        // An exception from loadBanners or from setBanner goes to the handler instead of crashing.
        context.lifecycleScope.launch(CoroutineExceptionHandler { _, e ->
            IAdLoader.showError(e as Exception)
        }) {
            val inflater = context.layoutInflater
            val list = adModel.loadBanners()
            setBanner(inflater, parent, list)
        }
    }

    fun setBanner(
        inflater: LayoutInflater,
        container: ViewGroup,
        list: List<Banner>?
    ) {
        // A null or empty list returns before anything is inflated. The container is left
        // untouched and the stored banner keeps its old value.
        if (list.isNullOrEmpty()) {
            return
        }

        // attachToRoot is true, so inflate returns the container itself. The lookups below
        // therefore search the whole container.
        val root = inflater.inflate(R.layout.layout_fragment_banner, container, true)
        val banner = root.findViewById<ConvenientBanner<Banner>>(R.id.v_banner)
        val indicator = root.findViewById<HTextView>(R.id.v_indicator)
        banner.setPages(object : CBViewHolderCreator<Holder<Banner>> {
            override fun createHolder(): Holder<Banner> {
                return object : Holder<Banner> {
                    /**
                     * Each holder keeps its own image view and its last bound item. The click
                     * listener reads item when the click happens, so a reused holder routes the
                     * banner it currently shows.
                     */
                    private var imageView: HImageView? = null

                    private var item:Banner? = null

                    override fun createView(context: Context): View {
                        imageView = HImageView(context, null).apply {
                            setOnClickListener {
                                // A banner without a click action ignores the tap.
                                item?.click?.let { click -> IAdLoader.routeAction( action = click, it.context) }
                            }
                        }
                        return imageView!!
                    }

                    override fun UpdateUI(context: Context, position: Int, data: Banner) {
                        // A null or blank URL skips the load, and the view keeps whatever it
                        // showed before.
                        data.imageURL?.takeIf { it.isNotBlank() }?.let {
                            PicassoCompat.instance.load(imageView!!,it)
                        }
                        item = data
                    }
                }
            }
        }, list)

        banner.visibility = View.VISIBLE
        // With three banners, selecting page index 0 sets the indicator to "1/3". A single banner
        // hides the indicator and does not turn.
        if (list.size > 1) {
            indicator.visibility = View.VISIBLE
            // The listener is set only when none is present yet, so an earlier listener stays in
            // place.
            if (banner.onPageChangeListener == null) {
                banner.setOnPageChangeListener(object : DefaultOnPageChangedListener() {
                    override fun onPageSelected(position: Int) {
                        indicator.text = "${position + 1}/${list.size}"
                    }
                })
            }
            // Pages advance every 2000 ms until destroy calls stopTurning.
            banner.startTurning(2000)
        } else {
            indicator.visibility = View.GONE
        }
        // The banner is stored only after a non-empty list has been bound.
        this@HhzBanner.banner = banner
    }

    override fun destroy() {
        banner?.stopTurning()
    }
}
