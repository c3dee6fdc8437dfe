/*
 * Holds the game layout's nine views as public final fields plus the GameFragment handler
 * variable, which is @Bindable so setting it can notify observers under BR.handler. The
 * constructor only stores what the Impl subclass passes; the Impl decides which array slot feeds
 * which field and turns the handler into the click listeners on the arrow and the hint label.
 */
package com.pelvolio.colorcatch.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pelvolio.colorcatch.fragment.GameFragment;

/**
 * Base binding for the game layout: the back arrow, the labels, the grid and the handler variable,
 * which the subclass turns into the back and hint click listeners.
 */
public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final FrameLayout gridLayout;

  @NonNull
  public final MaterialTextView highScoreView;

  @NonNull
  public final MaterialTextView hintView;

  @NonNull
  public final MaterialTextView leftLabel;

  @NonNull
  public final MaterialTextView rightLabel;

  @NonNull
  public final MaterialTextView scoreView;

  @NonNull
  public final MaterialTextView timerView;

  @NonNull
  public final MaterialTextView titleView;

  /**
   * Written only through setHandler in the subclass; it may be null, and then the arrow and hint
   * label are left with no click listener.
   */
  @Bindable
  protected GameFragment handler;

  protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowView, FrameLayout gridLayout, MaterialTextView highScoreView,
      MaterialTextView hintView, MaterialTextView leftLabel, MaterialTextView rightLabel,
      MaterialTextView scoreView, MaterialTextView timerView, MaterialTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.gridLayout = gridLayout;
    this.highScoreView = highScoreView;
    this.hintView = hintView;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.scoreView = scoreView;
    this.timerView = timerView;
    this.titleView = titleView;
  }

  /**
   * Abstract here so callers holding the base type can set the handler; the subclass also routes
   * setVariable with BR.handler to it.
   */
  public abstract void setHandler(@Nullable GameFragment handler);
}
