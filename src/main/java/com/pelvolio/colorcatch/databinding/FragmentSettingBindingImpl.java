/*
 * Attaches the settings screen's back button and eight text rows to a SettingFragment, so each tap
 * calls the fragment's matching onBackButtonClick or onTextViewNClick. The constructor maps
 * fifteen slots. Slots 0 to 9 are found by layout tag and have their tags cleared; slots 10 to 14
 * (title, three switches, divider) are found by id through sViewsWithIds and get no listeners.
 * setFragment stores the fragment, raises dirty bit 0x1 and requests a rebind. executeBindings
 * copies and clears mDirtyFlags under the lock, then attaches nine listeners, or nulls when no
 * fragment is set; each listener object is cached and retargeted through setValue.
 */
package com.pelvolio.colorcatch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.pelvolio.colorcatch.R;
import com.pelvolio.colorcatch.BR;
import com.pelvolio.colorcatch.fragment.SettingFragment;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    /**
     * No included layouts are used.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the binding slot where mapBindings should store that view, for views that
     * carry no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 14 come only from this table. The constructor passes slot 10 (tv_title) as
        // textView9, and slots 11, 12 and 13 as the audio, vibration and notification switches.
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.sc_audio, 11);
        sViewsWithIds.put(R.id.sc_vibration, 12);
        sViewsWithIds.put(R.id.sc_notification, 13);
        sViewsWithIds.put(R.id.view_remove_ads, 14);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private SettingClickListener1 mFragmentOnTextView5ClickAndroidViewViewOnClickListener;
    /**
     * Nine listener caches, created lazily on the first rebind with a non-null fragment. Class
     * numbers do not follow view numbers: SettingClickListener2 serves textView1,
     * SettingClickListener1 serves textView5 and SettingClickListener7 serves the back button.
     */
    private SettingClickListener2 mFragmentOnTextView1ClickAndroidViewViewOnClickListener;
    private SettingClickListener3 mFragmentOnTextView4ClickAndroidViewViewOnClickListener;
    private SettingClickListener4 mFragmentOnTextView7ClickAndroidViewViewOnClickListener;
    private SettingClickListener5 mFragmentOnTextView3ClickAndroidViewViewOnClickListener;
    private SettingClickListener6 mFragmentOnTextView8ClickAndroidViewViewOnClickListener;
    private SettingClickListener7 mFragmentOnBackButtonClickAndroidViewViewOnClickListener;
    private SettingClickListener8 mFragmentOnTextView2ClickAndroidViewViewOnClickListener;
    private SettingClickListener9 mFragmentOnTextView6ClickAndroidViewViewOnClickListener;
    // state; bit 0x1: fragment changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, indices 0 to 14, covering both the tagged views and the five
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order, not slot order. backButton is slot 1, textView1 slot 7,
        // textView2 slot 4, textView3 slot 8, textView4 slot 6, textView5 slot 3, textView6 slot
        // 9, textView7 slot 2, textView8 slot 5 and removeAdsDivider slot 14. Changing a slot
        // number here without the layout matching would put the wrong view in a field or fail the
        // cast.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (SwitchMaterial) bindings[11]
                , (SwitchMaterial) bindings[13]
                , (SwitchMaterial) bindings[12]
                , (MaterialTextView) bindings[7]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[10]
                , (View) bindings[14]
        );
        // Tags are cleared only on the views mapBindings found by tag: slots 0 to 9, which are the
        // root, the back button and textView1 to textView8. The id-mapped switches, textView9 and
        // the divider are left as they are.
        this.backButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        setRootTag(root);
        // The first pass runs with flags 0x2 and attaches listeners, null ones if no fragment has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the initial -1; 0x2 alone passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is pending, from construction until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.fragment is accepted. Other ids leave the binding unchanged and return false.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            // A null variable is accepted. Any object that is not a SettingFragment makes the cast
            // throw before setFragment runs.
            setFragment((SettingFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable SettingFragment Fragment) {
        // The field is written outside the lock. executeBindings reads it after taking its flag
        // snapshot, so it sees the latest fragment.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of BR.fragment. requestRebind then defers the listener
        // update, so several calls before the next pass produce one update.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock lets a setFragment that arrives
        // mid-pass raise a new bit and trigger its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All nine locals stay null when the fragment is null. Every click listener is then
        // removed instead of keeping ones bound to an earlier fragment.
        View.OnClickListener fragmentOnTextView5ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnTextView1ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnTextView4ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnTextView7ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnTextView3ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnTextView8ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnBackButtonClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnTextView2ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnTextView6ClickAndroidViewViewOnClickListener = null;
        SettingFragment fragment = this.fragment;

        // 0x3 matches either bit: 0x2 after construction or invalidateAll, 0x1 after setFragment.
        // With flags 0, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                // Each cache is built once and reused. Inside this non-null branch, setValue
                // always returns the listener itself.
                if (mFragmentOnTextView6ClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnTextView6ClickAndroidViewViewOnClickListener = new SettingClickListener9();
                }
                fragmentOnTextView6ClickAndroidViewViewOnClickListener = mFragmentOnTextView6ClickAndroidViewViewOnClickListener.setValue(fragment);
                if (mFragmentOnTextView5ClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnTextView5ClickAndroidViewViewOnClickListener = new SettingClickListener1();
                }
                fragmentOnTextView5ClickAndroidViewViewOnClickListener = mFragmentOnTextView5ClickAndroidViewViewOnClickListener.setValue(fragment);
                if (mFragmentOnTextView1ClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnTextView1ClickAndroidViewViewOnClickListener = new SettingClickListener2();
                }
                fragmentOnTextView1ClickAndroidViewViewOnClickListener = mFragmentOnTextView1ClickAndroidViewViewOnClickListener.setValue(fragment);
                if (mFragmentOnTextView4ClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnTextView4ClickAndroidViewViewOnClickListener = new SettingClickListener3();
                }
                fragmentOnTextView4ClickAndroidViewViewOnClickListener = mFragmentOnTextView4ClickAndroidViewViewOnClickListener.setValue(fragment);
                if (mFragmentOnTextView7ClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnTextView7ClickAndroidViewViewOnClickListener = new SettingClickListener4();
                }
                fragmentOnTextView7ClickAndroidViewViewOnClickListener = mFragmentOnTextView7ClickAndroidViewViewOnClickListener.setValue(fragment);
                if (mFragmentOnTextView3ClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnTextView3ClickAndroidViewViewOnClickListener = new SettingClickListener5();
                }
                fragmentOnTextView3ClickAndroidViewViewOnClickListener = mFragmentOnTextView3ClickAndroidViewViewOnClickListener.setValue(fragment);
                if (mFragmentOnTextView8ClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnTextView8ClickAndroidViewViewOnClickListener = new SettingClickListener6();
                }
                fragmentOnTextView8ClickAndroidViewViewOnClickListener = mFragmentOnTextView8ClickAndroidViewViewOnClickListener.setValue(fragment);
                if (mFragmentOnBackButtonClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnBackButtonClickAndroidViewViewOnClickListener = new SettingClickListener7();
                }
                fragmentOnBackButtonClickAndroidViewViewOnClickListener = mFragmentOnBackButtonClickAndroidViewViewOnClickListener.setValue(fragment);
                if (mFragmentOnTextView2ClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnTextView2ClickAndroidViewViewOnClickListener = new SettingClickListener8();
                }
                fragmentOnTextView2ClickAndroidViewViewOnClickListener = mFragmentOnTextView2ClickAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        // This is the same mask, so views are updated exactly when listeners were recomputed.
        // textView9, the switches and the divider never get listeners here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(fragmentOnBackButtonClickAndroidViewViewOnClickListener);
            this.textView1.setOnClickListener(fragmentOnTextView1ClickAndroidViewViewOnClickListener);
            this.textView2.setOnClickListener(fragmentOnTextView2ClickAndroidViewViewOnClickListener);
            this.textView3.setOnClickListener(fragmentOnTextView3ClickAndroidViewViewOnClickListener);
            this.textView4.setOnClickListener(fragmentOnTextView4ClickAndroidViewViewOnClickListener);
            this.textView5.setOnClickListener(fragmentOnTextView5ClickAndroidViewViewOnClickListener);
            this.textView6.setOnClickListener(fragmentOnTextView6ClickAndroidViewViewOnClickListener);
            this.textView7.setOnClickListener(fragmentOnTextView7ClickAndroidViewViewOnClickListener);
            this.textView8.setOnClickListener(fragmentOnTextView8ClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations

    public static class SettingClickListener1 implements View.OnClickListener {
        /**
         * onClick dereferences this field without a check, so setValue returns null for a null
         * fragment. A caller then attaches no listener rather than one with no target.
         */
        private SettingFragment value;

        public SettingClickListener1 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onTextView5Click; attached to textView5.
            this.value.onTextView5Click(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onTextView1Click; attached to textView1.
     */
    public static class SettingClickListener2 implements View.OnClickListener {
        private SettingFragment value;

        public SettingClickListener2 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTextView1Click(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onTextView4Click; attached to textView4.
     */
    public static class SettingClickListener3 implements View.OnClickListener {
        private SettingFragment value;

        public SettingClickListener3 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTextView4Click(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onTextView7Click; attached to textView7.
     */
    public static class SettingClickListener4 implements View.OnClickListener {
        private SettingFragment value;

        public SettingClickListener4 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTextView7Click(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onTextView3Click; attached to textView3.
     */
    public static class SettingClickListener5 implements View.OnClickListener {
        private SettingFragment value;

        public SettingClickListener5 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTextView3Click(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onTextView8Click; attached to textView8.
     */
    public static class SettingClickListener6 implements View.OnClickListener {
        private SettingFragment value;

        public SettingClickListener6 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTextView8Click(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onBackButtonClick; attached to backButton.
     */
    public static class SettingClickListener7 implements View.OnClickListener {
        private SettingFragment value;

        public SettingClickListener7 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onBackButtonClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onTextView2Click; attached to textView2.
     */
    public static class SettingClickListener8 implements View.OnClickListener {
        private SettingFragment value;

        public SettingClickListener8 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTextView2Click(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onTextView6Click; attached to textView6.
     */
    public static class SettingClickListener9 implements View.OnClickListener {
        private SettingFragment value;

        public SettingClickListener9 setValue(SettingFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTextView6Click(arg0);
        }
    }
}
