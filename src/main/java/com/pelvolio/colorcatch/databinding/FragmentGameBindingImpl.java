/*
 * Builds the game layout's binding from a ten-slot array: slot 0 is the root, slots 1 and 2 are
 * the arrow and hint views that carry click bindings, and slots 3 to 9 are views found by id.
 * setHandler stores a GameFragment and sets bit 0x1, invalidateAll sets 0x2, and executeBindings
 * then points two reusable listener objects at the handler and sets them on the arrow and hint
 * views.
 */
package com.pelvolio.colorcatch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pelvolio.colorcatch.BR;
import com.pelvolio.colorcatch.R;
import com.pelvolio.colorcatch.fragment.GameFragment;

/**
 * Binds the game layout to a GameFragment: the back arrow calls onBackClick and the hint label
 * onHintClick. The other views are found by id and only exposed.
 */
public class FragmentGameBindingImpl extends FragmentGameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Id'd views start at slot 3 because slots 1 and 2 hold the two click-bound views, which the
    // constructor reads as arrowView and hintView.
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_left_label, 4);
    sViewsWithIds.put(R.id.tv_timer, 5);
    sViewsWithIds.put(R.id.tv_score, 6);
    sViewsWithIds.put(R.id.tv_right_label, 7);
    sViewsWithIds.put(R.id.tv_high_score, 8);
    sViewsWithIds.put(R.id.fl_grid, 9);
  }
  @NonNull
  private final LinearLayout mboundView0;
  // listeners
  private OnClickListenerImpl mHandlerOnBackClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mHandlerOnHintClickAndroidViewViewOnClickListener;
  // state; bit 0x1: handler changed, bit 0x2: full rebind
  private long mDirtyFlags = -1L;

  public FragmentGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: the root, the two click-bound views and the seven views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (FrameLayout) bindings[9]
        , (MaterialTextView) bindings[8]
        , (MaterialTextView) bindings[2]
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[7]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[3]
        );
    // These tags are cleared once mapBindings has used them to place the views in the array.
    this.arrowView.setTag(null);
    this.hintView.setTag(null);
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
    if (BR.handler == variableId) {
      // A value that isn't a GameFragment makes this cast throw ClassCastException; any id other
      // than BR.handler returns false.
      setHandler((GameFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable GameFragment Handler) {
    this.handler = Handler;
    synchronized(this) {
      // ORed rather than assigned, so a full-rebind bit already pending from invalidateAll is
      // kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.handler);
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
      // Flags are copied and cleared under the lock, so a change that arrives while the rest of
      // this method runs sets a fresh flag for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener handlerOnBackClickAndroidViewViewOnClickListener = null;
    View.OnClickListener handlerOnHintClickAndroidViewViewOnClickListener = null;
    GameFragment handler = this.handler;

    // The 0x3 mask covers both a handler change and a full rebind, e.g. the first pass after
    // construction has 0x2 and enters here.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null handler both locals stay null, and setOnClickListener(null) below removes any
      // listener set earlier.
      if (handler != null) {
        if (mHandlerOnBackClickAndroidViewViewOnClickListener == null) {
          mHandlerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        // setValue returns the same object with its target replaced, so switching handlers reuses
        // the listener instead of allocating a new one.
        handlerOnBackClickAndroidViewViewOnClickListener = mHandlerOnBackClickAndroidViewViewOnClickListener.setValue(handler);
        if (mHandlerOnHintClickAndroidViewViewOnClickListener == null) {
          mHandlerOnHintClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
        }
        handlerOnHintClickAndroidViewViewOnClickListener = mHandlerOnHintClickAndroidViewViewOnClickListener.setValue(handler);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.arrowView.setOnClickListener(handlerOnBackClickAndroidViewViewOnClickListener);
      this.hintView.setOnClickListener(handlerOnHintClickAndroidViewViewOnClickListener);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener{
    /**
     * The fragment whose onBackClick this forwards to; replaced on each binding pass.
     */
    private GameFragment value;
    public OnClickListenerImpl setValue(GameFragment value) {
      this.value = value;
      // Returns null for a null fragment, so the caller clears the view's listener rather than
      // setting one with no target.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onBackClick(arg0);
    }
  }
  public static class OnClickListenerImpl1 implements View.OnClickListener{
    private GameFragment value;
    public OnClickListenerImpl1 setValue(GameFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onHintClick(arg0);
    }
  }
}
