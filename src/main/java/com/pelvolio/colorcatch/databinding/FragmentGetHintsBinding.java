/*
 * Holds the get-hints layout's fourteen views as public final fields plus the @Bindable
 * GetHintsFragment handler. The constructor takes the views in alphabetical field order and only
 * stores them. The Impl subclass picks the array slot for each and wires the arrow, the five price
 * labels and two row containers, which aren't fields here, to the handler's click methods.
 */
package com.pelvolio.colorcatch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pelvolio.colorcatch.fragment.GetHintsFragment;

/**
 * Base binding for the get-hints layout: the back arrow, the labels, the five price labels and the
 * handler variable, which the subclass turns into the eight click listeners.
 */
public abstract class FragmentGetHintsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final MaterialTextView hintCountText;

  @NonNull
  public final MaterialTextView hintsLabelOne;

  @NonNull
  public final MaterialTextView hintsLabelThree;

  @NonNull
  public final MaterialTextView hintsLabelTwo;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  /**
   * The five price labels are the only text views here that get click listeners, each bound to the
   * buy method for its own amount.
   */
  @NonNull
  public final MaterialTextView price10;

  @NonNull
  public final MaterialTextView price100;

  @NonNull
  public final MaterialTextView price25;

  @NonNull
  public final MaterialTextView price50;

  @NonNull
  public final MaterialTextView price75;

  @NonNull
  public final MaterialTextView priceHeader;

  @NonNull
  public final MaterialTextView titleView;

  /**
   * Set through setHandler; a null value leaves all eight click targets with no listener.
   */
  @Bindable
  protected GetHintsFragment handler;

  protected FragmentGetHintsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowView, MaterialTextView hintCountText, MaterialTextView hintsLabelOne, MaterialTextView hintsLabelThree, MaterialTextView hintsLabelTwo, MaterialTextView labelOne, MaterialTextView labelTwo, MaterialTextView price10, MaterialTextView price100, MaterialTextView price25, MaterialTextView price50, MaterialTextView price75, MaterialTextView priceHeader, MaterialTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.hintCountText = hintCountText;
    this.hintsLabelOne = hintsLabelOne;
    this.hintsLabelThree = hintsLabelThree;
    this.hintsLabelTwo = hintsLabelTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.price10 = price10;
    this.price100 = price100;
    this.price25 = price25;
    this.price50 = price50;
    this.price75 = price75;
    this.priceHeader = priceHeader;
    this.titleView = titleView;
  }

  /**
   * Abstract so callers holding the base type can set the handler.
   */
  public abstract void setHandler(@Nullable GetHintsFragment handler);
}
