/*
 * Declares the two views the main layout exposes, the AdView banner and the FrameLayout container,
 * and passes the root and field count on to ViewDataBinding; the Impl subclass finds both views
 * and supplies them.
 */
package com.pelvolio.colorcatch.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/** Binding for the main activity's layout: the screen container and the banner. */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout flMainContainer;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, FrameLayout flMainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.flMainContainer = flMainContainer;
  }
}
