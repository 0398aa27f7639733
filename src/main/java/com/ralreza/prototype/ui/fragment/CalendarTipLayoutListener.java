package com.ralreza.prototype.ui.fragment;

import android.view.ViewTreeObserver;

import com.ralreza.prototype.ui.dialog.LayerDialog;

/** Once the calendar icon is laid out, the tip is shown over it (once). */
class CalendarTipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SearchFragment fragment;

    CalendarTipLayoutListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        fragment.calendarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (fragment.isAdded()) {
            LayerDialog.showAt(fragment.getChildFragmentManager(), fragment.calendarView, fragment.clickListener);
        }
    }
}
