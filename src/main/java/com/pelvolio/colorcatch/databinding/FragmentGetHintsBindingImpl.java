/*
 * Builds the get-hints binding from a seventeen-slot array and links the handler's click methods
 * to eight views. Slot 0 is the root ScrollView, slots 1 to 8 are the click-bound views (arrow,
 * two row containers, five price labels) and slots 9 to 16 the views found only by id. setHandler
 * and invalidateAll set dirty bits; executeBindings reads and clears them, reuses or creates one
 * listener per click method, points each at the current handler and sets it on its view. Each
 * listener class keeps one fragment reference and forwards onClick to one fragment method.
 */
package com.pelvolio.colorcatch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pelvolio.colorcatch.BR;
import com.pelvolio.colorcatch.R;
import com.pelvolio.colorcatch.fragment.GetHintsFragment;

/**
 * Binds the get-hints layout to a GetHintsFragment: the back arrow, the watch-ad row, the
 * subscription row and the five price labels each call their handler method.
 */
public class FragmentGetHintsBindingImpl extends FragmentGetHintsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Id'd views start at slot 9 because slots 1 to 8 hold the click-bound views; the
    // constructor's casts depend on these numbers, e.g. slot 11 becomes hintCountText and slot 16
    // hintsLabelThree.
    sViewsWithIds.put(R.id.tv_title, 9);
    sViewsWithIds.put(R.id.tv_label_one, 10);
    sViewsWithIds.put(R.id.tv_hint_count, 11);
    sViewsWithIds.put(R.id.tv_hints_label_one, 12);
    sViewsWithIds.put(R.id.tv_label_two, 13);
    sViewsWithIds.put(R.id.tv_hints_label_two, 14);
    sViewsWithIds.put(R.id.tv_price_header, 15);
    sViewsWithIds.put(R.id.tv_hints_label_three, 16);
  }
  /**
   * Kept only so its tag can be cleared in the constructor.
   */
  @NonNull
  private final ScrollView mboundView0;
  /**
   * The two row containers at slots 2 and 3 aren't fields of the base class; they are held here
   * only to receive the watch-ad and subscription listeners.
   */
  @NonNull
  private final LinearLayout mboundView2;
  @NonNull
  private final LinearLayout mboundView3;
  // listeners
  private OnClickListenerImpl mHandlerOnBackClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl1 mHandlerOnWatchAdClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mHandlerOnSubscriptionClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl3 mHandlerOnBuy10ClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl4 mHandlerOnBuy25ClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl5 mHandlerOnBuy50ClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl6 mHandlerOnBuy75ClickAndroidViewViewOnClickListener;
  private OnClickListenerImpl7 mHandlerOnBuy100ClickAndroidViewViewOnClickListener;
  // state; bit 0x1: handler changed, bit 0x2: full rebind
  private long mDirtyFlags = -1L;

  public FragmentGetHintsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots: the root, eight click-bound views and eight views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private FragmentGetHintsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Price slots run 4 to 8 for 10, 25, 50, 75 and 100, while the arguments follow the base
    // constructor's alphabetical order, so price100 comes from slot 8 and sits before price25 from
    // slot 5.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (MaterialTextView) bindings[11]
        , (MaterialTextView) bindings[12]
        , (MaterialTextView) bindings[16]
        , (MaterialTextView) bindings[14]
        , (MaterialTextView) bindings[10]
        , (MaterialTextView) bindings[13]
        , (MaterialTextView) bindings[4]
        , (MaterialTextView) bindings[8]
        , (MaterialTextView) bindings[5]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[7]
        , (MaterialTextView) bindings[15]
        , (MaterialTextView) bindings[9]
        );
    // Tags on the click-bound views are cleared once mapBindings has used them to fill the array.
    this.arrowView.setTag(null);
    this.price10.setTag(null);
    this.price100.setTag(null);
    this.price25.setTag(null);
    this.price50.setTag(null);
    this.price75.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so the first executeBindings runs the listener block; with no handler yet it
    // sets every listener to null.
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
      // A value that isn't a GetHintsFragment makes this cast throw; ids other than BR.handler
      // return false.
      setHandler((GetHintsFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable GetHintsFragment Handler) {
    this.handler = Handler;
    synchronized(this) {
      // ORed in so a pending full-rebind bit 0x2 stays set.
      mDirtyFlags |= 0x1L;
    }
    // Observers of BR.handler are told before the rebind is requested.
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
      // Snapshot and clear under the lock; a setHandler arriving afterwards sets a new bit and
      // requests its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener handlerOnBackClickAndroidViewViewOnClickListener = null;
    View.OnClickListener handlerOnWatchAdClickAndroidViewViewOnClickListener = null;
    View.OnClickListener handlerOnSubscriptionClickAndroidViewViewOnClickListener = null;
    View.OnClickListener handlerOnBuy10ClickAndroidViewViewOnClickListener = null;
    View.OnClickListener handlerOnBuy25ClickAndroidViewViewOnClickListener = null;
    View.OnClickListener handlerOnBuy50ClickAndroidViewViewOnClickListener = null;
    View.OnClickListener handlerOnBuy75ClickAndroidViewViewOnClickListener = null;
    View.OnClickListener handlerOnBuy100ClickAndroidViewViewOnClickListener = null;
    // Read once into a local so every listener in this pass targets the same fragment.
    GetHintsFragment handler = this.handler;

    // Either dirty bit rebuilds all eight listeners, as there is no per-listener flag, e.g. 0x1
    // after setHandler and 0x2 after invalidateAll both pass the 0x3 mask.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null handler skips this block, leaving all eight locals null.
      if (handler != null) {
        // Each listener object is created once and kept in its field, then retargeted through
        // setValue on later passes.
        if (mHandlerOnBackClickAndroidViewViewOnClickListener == null) {
          mHandlerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        handlerOnBackClickAndroidViewViewOnClickListener = mHandlerOnBackClickAndroidViewViewOnClickListener.setValue(handler);
        if (mHandlerOnWatchAdClickAndroidViewViewOnClickListener == null) {
          mHandlerOnWatchAdClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
        }
        handlerOnWatchAdClickAndroidViewViewOnClickListener = mHandlerOnWatchAdClickAndroidViewViewOnClickListener.setValue(handler);
        if (mHandlerOnSubscriptionClickAndroidViewViewOnClickListener == null) {
          mHandlerOnSubscriptionClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
        }
        handlerOnSubscriptionClickAndroidViewViewOnClickListener = mHandlerOnSubscriptionClickAndroidViewViewOnClickListener.setValue(handler);
        if (mHandlerOnBuy10ClickAndroidViewViewOnClickListener == null) {
          mHandlerOnBuy10ClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
        }
        handlerOnBuy10ClickAndroidViewViewOnClickListener = mHandlerOnBuy10ClickAndroidViewViewOnClickListener.setValue(handler);
        if (mHandlerOnBuy25ClickAndroidViewViewOnClickListener == null) {
          mHandlerOnBuy25ClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
        }
        handlerOnBuy25ClickAndroidViewViewOnClickListener = mHandlerOnBuy25ClickAndroidViewViewOnClickListener.setValue(handler);
        if (mHandlerOnBuy50ClickAndroidViewViewOnClickListener == null) {
          mHandlerOnBuy50ClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
        }
        handlerOnBuy50ClickAndroidViewViewOnClickListener = mHandlerOnBuy50ClickAndroidViewViewOnClickListener.setValue(handler);
        if (mHandlerOnBuy75ClickAndroidViewViewOnClickListener == null) {
          mHandlerOnBuy75ClickAndroidViewViewOnClickListener = new OnClickListenerImpl6();
        }
        handlerOnBuy75ClickAndroidViewViewOnClickListener = mHandlerOnBuy75ClickAndroidViewViewOnClickListener.setValue(handler);
        if (mHandlerOnBuy100ClickAndroidViewViewOnClickListener == null) {
          mHandlerOnBuy100ClickAndroidViewViewOnClickListener = new OnClickListenerImpl7();
        }
        handlerOnBuy100ClickAndroidViewViewOnClickListener = mHandlerOnBuy100ClickAndroidViewViewOnClickListener.setValue(handler);
      }
    }
    // Runs even with a null handler, so setting the handler to null removes all eight listeners
    // from their views.
    if ((dirtyFlags & 0x3L) != 0) {
      this.arrowView.setOnClickListener(handlerOnBackClickAndroidViewViewOnClickListener);
      // The row containers themselves carry these two listeners, not a view inside them.
      this.mboundView2.setOnClickListener(handlerOnWatchAdClickAndroidViewViewOnClickListener);
      this.mboundView3.setOnClickListener(handlerOnSubscriptionClickAndroidViewViewOnClickListener);
      // Each price label calls the buy method for its own amount, e.g. price25 calls onBuy25Click.
      this.price10.setOnClickListener(handlerOnBuy10ClickAndroidViewViewOnClickListener);
      this.price25.setOnClickListener(handlerOnBuy25ClickAndroidViewViewOnClickListener);
      this.price50.setOnClickListener(handlerOnBuy50ClickAndroidViewViewOnClickListener);
      this.price75.setOnClickListener(handlerOnBuy75ClickAndroidViewViewOnClickListener);
      this.price100.setOnClickListener(handlerOnBuy100ClickAndroidViewViewOnClickListener);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener{
    /**
     * The fragment that receives onBackClick; replaced on each binding pass.
     */
    private GetHintsFragment value;
    public OnClickListenerImpl setValue(GetHintsFragment value) {
      this.value = value;
      // Returns null for a null fragment, so the view ends up with no listener instead of one
      // without a target.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      this.value.onBackClick(arg0);
    }
  }
  public static class OnClickListenerImpl1 implements View.OnClickListener{
    private GetHintsFragment value;
    public OnClickListenerImpl1 setValue(GetHintsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Receives the watch-ad row itself as the clicked view.
      this.value.onWatchAdClick(arg0);
    }
  }
  public static class OnClickListenerImpl2 implements View.OnClickListener{
    private GetHintsFragment value;
    public OnClickListenerImpl2 setValue(GetHintsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Receives the subscription row itself as the clicked view.
      this.value.onSubscriptionClick(arg0);
    }
  }
  public static class OnClickListenerImpl3 implements View.OnClickListener{
    private GetHintsFragment value;
    public OnClickListenerImpl3 setValue(GetHintsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Reached from taps on price10.
      this.value.onBuy10Click(arg0);
    }
  }
  public static class OnClickListenerImpl4 implements View.OnClickListener{
    private GetHintsFragment value;
    public OnClickListenerImpl4 setValue(GetHintsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Reached from taps on price25.
      this.value.onBuy25Click(arg0);
    }
  }
  public static class OnClickListenerImpl5 implements View.OnClickListener{
    private GetHintsFragment value;
    public OnClickListenerImpl5 setValue(GetHintsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Reached from taps on price50.
      this.value.onBuy50Click(arg0);
    }
  }
  public static class OnClickListenerImpl6 implements View.OnClickListener{
    private GetHintsFragment value;
    public OnClickListenerImpl6 setValue(GetHintsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Reached from taps on price75.
      this.value.onBuy75Click(arg0);
    }
  }
  public static class OnClickListenerImpl7 implements View.OnClickListener{
    private GetHintsFragment value;
    public OnClickListenerImpl7 setValue(GetHintsFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View arg0) {
      // Reached from taps on price100.
      this.value.onBuy100Click(arg0);
    }
  }
}
