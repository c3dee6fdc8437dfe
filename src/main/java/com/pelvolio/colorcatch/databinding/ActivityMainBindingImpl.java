/*
 * Builds the main layout's binding from a root view: mapBindings walks the tree once and returns
 * three slots, 0 for the root LinearLayout and 1 and 2 for the container and the banner found by
 * id. With no variables, a binding pass does nothing but clear the dirty flag.
 */
package com.pelvolio.colorcatch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.pelvolio.colorcatch.R;

/** Binds the main activity's layout. It has no variables; both views are found by id. */
public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The numbers are slots in the array mapBindings returns; slot 0 is kept for the root, and the
    // private constructor casts each slot to its field.
    sViewsWithIds.put(R.id.fl_main_container, 1);
    sViewsWithIds.put(R.id.ad_view, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * All bits set at first, so the binding counts as pending until the first executeBindings;
   * invalidateAll in the constructor then sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AdView) bindings[2]
        , (FrameLayout) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
