package com.pelvolio.colorcatch.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvolio.colorcatch.fragment.HomeFragment;

/**
 * Base binding for the home layout. Its eight images are only reached through the subclass, which
 * turns the fragment variable into their click listeners.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @Bindable
  protected HomeFragment fragment;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFragment(@Nullable HomeFragment fragment);
}
