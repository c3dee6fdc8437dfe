/*
 * Declares the shape screen's binding: a back button, a RecyclerView for the shape list and a
 * title text as public final fields, plus a bindable ShapeFragment that subclasses set through
 * setFragment. The constructor stores the views as passed; FragmentShapeBindingImpl supplies them
 * from slots 1, 3 and 2.
 */
package com.pelvolio.colorcatch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.pelvolio.colorcatch.fragment.ShapeFragment;

public abstract class FragmentShapeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView shapeList;

  @NonNull
  public final MaterialTextView titleText;

  @Bindable
  protected ShapeFragment fragment;

  protected FragmentShapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, RecyclerView shapeList, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shapeList = shapeList;
    this.titleText = titleText;
  }

  public abstract void setFragment(@Nullable ShapeFragment fragment);
}
