/*
 * Data-binding implementation for one language row. setItem and invalidateAll only set dirty bits
 * and ask for a rebind; executeBindings later takes and clears those bits under the lock and
 * copies the item's name into nameText. The constructor maps the row's views by index and then
 * marks everything dirty, so the first pass writes the text even if no item was set.
 */
package com.pelvolio.colorcatch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvolio.colorcatch.BR;
import com.pelvolio.colorcatch.R;

import language.LanguageItem;

/** Binds one language row: the item's name goes into the name text. */
public class ItemLanguageBindingImpl extends ItemLanguageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The divider gets slot 2 in the bindings array, after the root at 0 and nameText at 1.
    sViewsWithIds.put(R.id.divider, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;
  // state; bit 0x1: item changed, bit 0x2: full rebind
  private long mDirtyFlags = -1L;

  public ItemLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 3 views that the private constructor then casts slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are watched, which is why onFieldChange simply returns
    // false.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (View) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Setting the full-rebind bit here makes the first executeBindings write nameText, which stays
    // empty while the item is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs: bit 0x2 already covers what bit 0x1 triggers, since
      // executeBindings tests both with mask 0x3.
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
    if (BR.item == variableId) {
      setItem((LanguageItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable LanguageItem Item) {
    this.item = Item;
    synchronized(this) {
      // Bits only accumulate here; they are cleared only when executeBindings takes them.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      // Reading and resetting the flags in one locked step means a setItem that arrives during
      // binding sets a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LanguageItem item = this.item;
    String itemName = null;

    // Mask 0x3 matches either bit. After the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so
    // the text is bound; after setItem they are 0x1.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        itemName = item.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.nameText.setText(itemName);
    }
  }
}
