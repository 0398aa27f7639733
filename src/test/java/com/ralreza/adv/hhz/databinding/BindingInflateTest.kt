package com.ralreza.adv.hhz.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.ralreza.adv.hhz.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    @Test
    fun fragmentHongBaoBindsItsViewsAndTheIncludedCashHeader() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding: FragmentHongBaoBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_hong_bao, null, false)
        val root = binding.root
        fun view(id: Int) = root.findViewById<View>(id)

        assertTrue(binding is FragmentHongBaoBindingImpl)
        assertSame(binding, DataBindingUtil.getBinding(root))
        assertSame(view(R.id.v_grid), binding.vGrid)
        assertTrue(binding.vGrid.layoutManager is GridLayoutManager)
        assertSame(view(R.id.v_remain), binding.vRemain)
        assertSame(view(R.id.v_hourOpe), binding.vHourOpe)
        assertSame(view(R.id.layout_ad), binding.layoutAd)
        val cash = binding.includeCash
        assertTrue(cash is LayoutHbCashBindingImpl)
        assertSame(view(R.id.include_cash), cash.root)
        assertSame(view(R.id.v_gif), cash.vGif)
        assertSame(view(R.id.v_cash), cash.vCash)
        assertSame(view(R.id.v_avatar), cash.vAvatar)
        assertSame(view(R.id.v_money), cash.vMoney)
    }
}
