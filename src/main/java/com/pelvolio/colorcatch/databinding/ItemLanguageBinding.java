/*
 * Declares the binding for one language list row: a name text view and a divider as public final
 * fields, plus a bindable LanguageItem that subclasses must set through setItem. The constructor
 * only stores the views it is given.
 */
package com.pelvolio.colorcatch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import language.LanguageItem;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final View divider;

  @Bindable
  protected LanguageItem item;

  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable LanguageItem item);
}
