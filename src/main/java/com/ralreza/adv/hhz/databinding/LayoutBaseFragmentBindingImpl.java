/*
 * Binds a BottomBar and a RightCorner onto eight mapped views of the base fragment layout. Each
 * setter stores its object, sets a dirty bit and requests a rebind. executeBindings later
 * snapshots and clears the bits under the lock, then rewrites only the views whose group is dirty.
 * The bottom-bar group covers the button text, message text, bar visibility and icon, and the
 * corner group covers the close view, corner visibility and corner image. Bit 1 marks the bottom
 * bar, bit 2 the corner, and bit 4 a full invalidation.
 */
package com.ralreza.adv.hhz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralreza.adv.hhz.ad.IAdLoader;
import com.ralreza.adv.hhz.pojo.BottomBar;
import com.ralreza.adv.hhz.pojo.RightCorner;
import com.ralreza.adv.hhz.ui.widget.HButton;
import com.ralreza.adv.hhz.ui.widget.HImageView;
import com.ralreza.adv.hhz.ui.widget.HTextView;

@SuppressWarnings("ALL")
public class LayoutBaseFragmentBindingImpl extends LayoutBaseFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, each of the eight slots is filled from the views' binding tags alone.
        sViewsWithIds = null;

    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this with 4 before
     * any binding pass.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout cornerLayout;

    @NonNull
    public final HTextView messageText;

    @NonNull
    public final RelativeLayout barLayout;

    public LayoutBaseFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private LayoutBaseFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 container, 1 bar layout, 2 icon, 3 message text, 4 button, 5 corner
        // layout, 6 close view and 7 corner image; the casts here and below must follow it.
        super(
                bindingComponent, root, 0,
                (HButton) bindings[4],
                (HImageView) bindings[6],
                (FrameLayout) bindings[0],
                (HImageView) bindings[2],
                (HImageView) bindings[7]
        );

        this.button.setTag(null);
        this.closeView.setTag(null);
        this.container.setTag(null);
        this.barLayout = (RelativeLayout) bindings[1];
        this.barLayout.setTag(null);
        this.messageText = (com.ralreza.adv.hhz.ui.widget.HTextView) bindings[3];
        this.messageText.setTag(null);
        this.cornerLayout = (FrameLayout) bindings[5];
        this.cornerLayout.setTag(null);
        this.iconView.setTag(null);
        this.vImage.setTag(null);

        setRootTag(root);

        // Sets bit 4, so the first executeBindings refreshes both groups.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a bit a setter sets meanwhile is either in
        // this snapshot or left for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Each object is read once, so the whole pass works from one value even if a setter runs
        // during it.
        BottomBar bottomBar = this.bottomBar;
        RightCorner rightCorner = this.rightCorner;

        java.lang.String bottomBarIconURL = null;
        java.lang.String bottomBarText = null;
        int barLayoutVisibilityGone2 = 0;
        java.lang.String bottomBarBtnText = null;
        int closeViewVisibilityGone1 = 0;
        int cornerLayoutVisibilityGone0 = 0;
        java.lang.String rightCornerIconURL = null;


        // Mask 5 is bits 1 and 4. After only setBottomBar the flags are 1, so 1 & 5 = 1 and this
        // group runs, while 1 & 6 = 0 skips the corner group.
        if ((dirtyFlags & 5L) != 0) {





                // With a null bar, the icon URL and both texts stay null and the bar layout is set
                // to GONE.
                if (bottomBar != null) {
                    // read bottomBar.iconURL
                    bottomBarIconURL = bottomBar.getIconURL();
                    // read bottomBar.text
                    bottomBarText = bottomBar.getText();
                    // read bottomBar.btnText
                    bottomBarBtnText = bottomBar.getBtnText();
                }


                // read bottomBar == null
                boolean bottomBarNull = (bottomBar) == (null);
            if((dirtyFlags & 5L) != 0) {
                if(bottomBarNull) {
                        dirtyFlags |= 64L;
                }
                else {
                        dirtyFlags |= 32L;
                }
            }


                // read bottomBar == null ? View.GONE : View.VISIBLE
                barLayoutVisibilityGone2 = ((bottomBarNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Mask 6 is bits 2 and 4, so either a corner change or a full invalidation enters here.
        if ((dirtyFlags & 6L) != 0) {

                // read rightCorner == null
                boolean rightCornerNull = (rightCorner) == (null);
            if((dirtyFlags & 6L) != 0) {
                if(rightCornerNull) {
                        dirtyFlags |= 16L;
                }
                else {
                        dirtyFlags |= 8L;
                }
            }


                // read rightCorner == null ? View.GONE : View.VISIBLE
                cornerLayoutVisibilityGone0 = ((rightCornerNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // Defaults to false, so a null corner hides the close view as well as the corner
                // layout.
                boolean rightCornerCanClose = false;
                if (rightCorner != null) {
                    // read rightCorner.iconURL
                    rightCornerIconURL = rightCorner.getIconURL();
                    // read rightCorner.canClose
                    rightCornerCanClose = rightCorner.getCanClose();
                }
                if((dirtyFlags & 6L) != 0) {
                    if(rightCornerCanClose) {
                            dirtyFlags |= 256L;
                    }
                    else {
                            dirtyFlags |= 128L;
                    }
                }


                // read rightCorner.canClose ? View.VISIBLE : View.GONE
                closeViewVisibilityGone1 = ((rightCornerCanClose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only when their group's mask matched, so setting one object never
        // rewrites the other group's views.
        if ((dirtyFlags & 5L) != 0) {

            TextViewBindingAdapter.setText(this.button, bottomBarBtnText);
            this.barLayout.setVisibility(barLayoutVisibilityGone2);
            TextViewBindingAdapter.setText(this.messageText, bottomBarText);
            IAdLoader.loadImage(this.iconView, bottomBarIconURL);
        }
        if ((dirtyFlags & 6L) != 0) {

            this.closeView.setVisibility(closeViewVisibilityGone1);
            this.cornerLayout.setVisibility(cornerLayoutVisibilityGone0);
            // loadImage receives a null URL whenever the corner object is null.
            IAdLoader.loadImage(this.vImage, rightCornerIconURL);
        }
    }

    @Override
    public void setBottomBar(@Nullable BottomBar bottomBar) {
        // The field is assigned before the dirty bit and the rebind request, so the coming pass
        // reads the new value.
        this.bottomBar = bottomBar;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 2 is the same id that setVariable maps to the bottom bar.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setRightCorner(@Nullable RightCorner rightCorner) {
        this.rightCorner = rightCorner;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 1 matches the corner branch in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int _localId, Object _object, int _fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. Bit 4 alone selects both groups in executeBindings, so
            // dropping pending bits 1 or 2 loses no update.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Id 2 binds the bottom bar, id 1 binds the corner, and any other id returns false. A
            // value of the wrong type fails the cast with a ClassCastException.
            if (2 == variableId) {
                setBottomBar((com.ralreza.adv.hhz.pojo.BottomBar) variable);
            }
            else if (1 == variableId) {
                setRightCorner((com.ralreza.adv.hhz.pojo.RightCorner) variable);
            }
            else {
                variableSet = false;
            }

        return variableSet;
    }
}
