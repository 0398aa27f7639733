/*
 * Shows article categories as tabs over a ViewPager, with one ArticleListFragment page per
 * category id. onViewCreated first links tab selection and page scrolling in both directions. It
 * then starts a coroutine that loads the categories from the injected GroupViewModel and builds
 * the tabs and the pager adapter in the same order. Pull-to-refresh is passed to the page that is
 * currently resumed.
 */
package com.ralreza.adv.hhz.ui.article

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.ralreza.adv.hhz.R
import com.ralreza.adv.hhz.ad.showError
import com.ralreza.adv.hhz.base.DefaultOnPageChangedListener
import com.ralreza.adv.hhz.base.DefaultOnTabSelectedListener
import com.ralreza.adv.hhz.databinding.FragmentArtcleGroupBinding
import com.ralreza.adv.hhz.pojo.ArticleCategory
import com.ralreza.adv.hhz.ui.base.BaseFragment
import com.ralreza.adv.hhz.ui.widget.RefreshCallback
import com.ralreza.adv.hhz.ui.widget.Refreshable
import com.garrotra.nonview.router.anno.RouterRule
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

@RouterRule("route://normal/fragment/article")
class ArticleGroupFragment : BaseFragment<FragmentArtcleGroupBinding>(), Refreshable {

    /**
     * Resolved lazily through Koin on first access, which happens inside the coroutine launched in
     * onViewCreated.
     */
    private val viewModel:GroupViewModel by inject()

    private fun renderCategories(response: GroupViewModel.ArticleCategoryResponse) {
        // With a null or empty list, no tabs are added and no adapter is set, so the screen stays
        // blank.
        if (response.list == null || response.list.isEmpty()) {
            return
        }
        mViewBind.layoutTabs.run {
            response.list.forEach { category ->
                val tab = newTab()
                tab.text = category.name
                addTab(tab)
            }
        }
        // Tabs and pages are built from the same list in the same order, so tab i always matches
        // page i; childFragmentManager nests the pages under this fragment.
        mViewBind.vPager.adapter = GroupAdapter(response.list, childFragmentManager)
    }

    private class GroupAdapter(
        private val mItemList: List<ArticleCategory>,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return mItemList.size
        }

        override fun getItem(position: Int): Fragment {
            // Pages are recreated from the position alone, e.g. position 2 gives a list for
            // mItemList[2].cateId.
            return ArticleListFragment.newInstance(mItemList[position].cateId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutRes() = R.layout.fragment_artcle_group

    // the shown category's list is the resumed one
    override fun refresh(callback: RefreshCallback) {
        (childFragmentManager.fragments.find { it.isResumed } as? Refreshable)?.refresh(callback) ?: callback.stopRefreshAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBind.layoutTabs.addOnTabSelectedListener(object : DefaultOnTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // This pairs with onPageSelected below, so choosing a tab or swiping a page keeps
                // both at the same index.
                mViewBind.vPager.currentItem = mViewBind.layoutTabs.selectedTabPosition
            }
        })
        mViewBind.layoutTabs.isSmoothScrollingEnabled = true

        mViewBind.vPager.addOnPageChangeListener(object : DefaultOnPageChangedListener() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The indicator follows the drag, e.g. position 1 with offset 0.5 puts it halfway
                // between tabs 1 and 2.
                mViewBind.layoutTabs.setScrollPosition(
                    position,
                    positionOffset, true
                )
            }

            override fun onPageSelected(position: Int) {
                mViewBind.layoutTabs.getTabAt(position)?.select()
            }
        })

        // A failure while loading or rendering the categories reaches this handler and is shown
        // with showError.
        val handler = CoroutineExceptionHandler { context, throwable ->
            (throwable as Exception).showError()
        }
        lifecycleScope.launch(handler) {
            renderCategories(viewModel.loadCategories())
        }
    }
}
