/*
 * Attaches the shape screen's back button to a ShapeFragment, so a tap calls onBackButtonClick.
 * Four slots are mapped: the root and back button by layout tag, and the title and shape list by
 * id through sViewsWithIds. setFragment stores the fragment, raises bit 0x1 and requests a rebind.
 * executeBindings copies and clears mDirtyFlags under the lock, then sets the back button's
 * listener, or null when no fragment is set.
 */
package com.pelvolio.colorcatch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.pelvolio.colorcatch.R;
import com.pelvolio.colorcatch.BR;
import com.pelvolio.colorcatch.fragment.ShapeFragment;

public class FragmentShapeBindingImpl extends FragmentShapeBinding {

  @NonNull
  private final LinearLayout mboundView0;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tv_title fills slot 2 (titleText) and rv_shape fills slot 3 (shapeList). Neither gets a
    // listener or has its tag cleared.
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.rv_shape, 3);
  }
  // listeners
  private ShapeClickListener mFragmentOnBackButtonClickAndroidViewViewOnClickListener;
  // state; bit 0x1: fragment changed, bit 0x2: full rebind
  private long mDirtyFlags = -1L;
  public FragmentShapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count, indices 0 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentShapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (RecyclerView) bindings[3]
        , (MaterialTextView) bindings[2]
        );
    // Only the tagged views, the back button and the root, have their tags cleared.
    this.backButton.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.fragment == variableId) {
      setFragment((ShapeFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable ShapeFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener fragmentOnBackButtonClickAndroidViewViewOnClickListener = null;
    ShapeFragment fragment = this.fragment;

    // 0x3 matches either the constructor's 0x2 or setFragment's 0x1. The listener is created once
    // and reused, and setValue returns it for any non-null fragment.
    if ((dirtyFlags & 0x3L) != 0) {
      if (fragment != null) {
        if (this.mFragmentOnBackButtonClickAndroidViewViewOnClickListener == null) {
          this.mFragmentOnBackButtonClickAndroidViewViewOnClickListener = new ShapeClickListener();
        }
        fragmentOnBackButtonClickAndroidViewViewOnClickListener = this.mFragmentOnBackButtonClickAndroidViewViewOnClickListener.setValue(fragment);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null fragment the local is still null, so the back button's listener is removed.
      this.backButton.setOnClickListener(fragmentOnBackButtonClickAndroidViewViewOnClickListener);
    }
  }

  // Listener Stub Implementations
  public static class ShapeClickListener implements View.OnClickListener{
    /**
     * onClick uses this field without a null check. setValue therefore returns null for a null
     * fragment, so callers attach no listener instead.
     */
    private ShapeFragment value;
    public ShapeClickListener setValue(ShapeFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onBackButtonClick( arg0); 
    }
  }
}
