package com.ralreza.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A title bar: icon items on the left, the title, icon items on the right. An item is known by
 * the id it was added with; getItem(id) adds a left (navigation) item when there is none yet.
 * A tap on an item goes to every listener set: OnActionClickListener, OnItemClickListener(id),
 * OnActionListener (the first left item is the navigation item, the others are selected items).
 */
public class HLActionBar extends LinearLayout {
    private final LinearLayout left, right;
    private final AppCompatTextView title;
    private final SparseArray<Item> items = new SparseArray<>();
    private OnActionClickListener actionClickListener;
    private OnItemClickListener itemClickListener;
    private OnActionListener actionListener;

    public HLActionBar(Context context) {
        this(context, null);
    }

    public HLActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        left = new LinearLayout(context);
        right = new LinearLayout(context);
        title = new AppCompatTextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        addView(left);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right);
    }

    public Item getItem(int id) {
        Item item = items.get(id);
        return item != null ? item : addLeftItem(id);
    }

    public Item addLeftItem(int id) {
        return add(left, id);
    }

    public Item addRightItem(int id) {
        return add(right, id);
    }

    private Item add(LinearLayout side, int id) {
        Item item = new Item(getContext(), id);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        side.addView(item, new LayoutParams(size, size));
        items.put(id, item);
        return item;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        actionClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    void onItemClick(Item item) {
        if (actionClickListener != null) actionClickListener.onActionClick();
        if (itemClickListener != null) itemClickListener.onItemClick(item.id);
        if (actionListener != null) {
            if (left.getChildCount() > 0 && left.getChildAt(0) == item) actionListener.onNavigationPressed();
            else actionListener.onItemSelected(item.id);
        }
    }

    /** An icon item of the bar. */
    public class Item extends AppCompatImageView implements View.OnClickListener {
        final int id;

        Item(Context context, int id) {
            super(context);
            this.id = id;
            setScaleType(ScaleType.CENTER);
            setOnClickListener(this);
        }

        public Item setIcon(int resId) {
            setImageResource(resId);
            return this;
        }

        @Override
        public void onClick(View v) {
            onItemClick(this);
        }
    }

    public interface OnActionClickListener {
        void onActionClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    public interface OnActionListener {
        void onNavigationPressed();

        void onItemSelected(int index);
    }
}
