/*
 * Creates the subscription sheet's binding: mapBindings fills a six-slot array, the root
 * LinearLayout at slot 0 and the five views found by id at slots 1 to 5, and the private
 * constructor casts each slot into the base class. The binding holds no variables, so setVariable
 * refuses every id and executeBindings only resets the dirty flag.
 */
package com.pelvolio.colorcatch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelvolio.colorcatch.R;

/** Binds the subscription bottom sheet. It has no variables; every view is found by id. */
public class BottomSheetSubscriptionBindingImpl extends BottomSheetSubscriptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers here must match the indices the private constructor reads, e.g. btn_cancel at 4
    // becomes cancelButton and btn_subscribe at 5 becomes subscribeButton.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_description, 2);
    sViewsWithIds.put(R.id.tv_charges, 3);
    sViewsWithIds.put(R.id.btn_cancel, 4);
    sViewsWithIds.put(R.id.btn_subscribe, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public BottomSheetSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count: the root plus the five views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BottomSheetSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (MaterialTextView) bindings[3]
        , (MaterialTextView) bindings[2]
        , (MaterialButton) bindings[5]
        , (MaterialTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until that
    // pass runs.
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
