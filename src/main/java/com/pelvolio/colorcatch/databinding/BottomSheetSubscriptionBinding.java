/*
 * Declares the five views of the subscription sheet as public final fields: the title, description
 * and charges texts and the cancel and subscribe buttons. The Impl subclass finds them by id and
 * hands them to this constructor in its parameter order, which is alphabetical rather than the
 * slot order it finds them in.
 */
package com.pelvolio.colorcatch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** Binding for the subscription bottom sheet: its texts and its two buttons. */
public abstract class BottomSheetSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialTextView chargesView;

  @NonNull
  public final MaterialTextView descriptionView;

  @NonNull
  public final MaterialButton subscribeButton;

  @NonNull
  public final MaterialTextView titleView;

  protected BottomSheetSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialTextView chargesView, MaterialTextView descriptionView,
      MaterialButton subscribeButton, MaterialTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.chargesView = chargesView;
    this.descriptionView = descriptionView;
    this.subscribeButton = subscribeButton;
    this.titleView = titleView;
  }
}
