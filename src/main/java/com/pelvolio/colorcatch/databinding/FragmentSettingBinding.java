/*
 * Declares the settings screen's binding: a back button, three switches, nine text views and a
 * divider as public final view fields, plus a bindable SettingFragment. A subclass supplies every
 * view through the constructor and must implement setFragment.
 */
package com.pelvolio.colorcatch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.pelvolio.colorcatch.fragment.SettingFragment;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final SwitchMaterial audioSwitch;

  @NonNull
  public final SwitchMaterial notificationSwitch;

  @NonNull
  public final SwitchMaterial vibrationSwitch;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView textView3;

  @NonNull
  public final MaterialTextView textView4;

  @NonNull
  public final MaterialTextView textView5;

  @NonNull
  public final MaterialTextView textView6;

  @NonNull
  public final MaterialTextView textView7;

  @NonNull
  public final MaterialTextView textView8;

  @NonNull
  public final MaterialTextView textView9;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View removeAdsDivider;

  @Bindable
  protected SettingFragment fragment;

  /**
   * Stores each view exactly as given, with no checks. Parameters follow field order, not layout
   * slot order, so a subclass must pass the right slot for each; FragmentSettingBindingImpl, for
   * example, passes slot 7 as textView1.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, SwitchMaterial audioSwitch, SwitchMaterial notificationSwitch,
      SwitchMaterial vibrationSwitch, MaterialTextView textView1, MaterialTextView textView2,
      MaterialTextView textView3, MaterialTextView textView4, MaterialTextView textView5,
      MaterialTextView textView6, MaterialTextView textView7, MaterialTextView textView8,
      MaterialTextView textView9, View removeAdsDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.audioSwitch = audioSwitch;
    this.notificationSwitch = notificationSwitch;
    this.vibrationSwitch = vibrationSwitch;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.removeAdsDivider = removeAdsDivider;
  }

  public abstract void setFragment(@Nullable SettingFragment fragment);
}
