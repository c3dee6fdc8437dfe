/*
 * Connects the home screen's root LinearLayoutCompat and eight image views to a HomeFragment, so
 * tapping image N calls the fragment's onImageNClick. The constructor collects nine views (slots 0
 * to 8) from the root, clears their tags and calls invalidateAll, so the first rebind always runs.
 * setFragment stores the fragment, raises dirty bit 0x1 and requests a rebind; setVariable reaches
 * it for BR.fragment. executeBindings then copies and clears mDirtyFlags under the object lock and
 * reattaches all eight click listeners. Listener objects are created once per binding and reused,
 * and setValue points them at the current fragment.
 */
package com.pelvolio.colorcatch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvolio.colorcatch.BR;
import com.pelvolio.colorcatch.fragment.HomeFragment;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Both tables are null, so mapBindings finds all nine views through their layout tags only.
     * There are no included layouts and no views looked up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * mboundView1 to mboundView8 are the eight tappable images. In executeBindings each receives
     * exactly one click listener, or null when no fragment is set.
     */
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatImageView mboundView2;
    @NonNull
    private final AppCompatImageView mboundView3;
    @NonNull
    private final AppCompatImageView mboundView4;
    @NonNull
    private final AppCompatImageView mboundView5;
    @NonNull
    private final AppCompatImageView mboundView6;
    @NonNull
    private final AppCompatImageView mboundView7;
    @NonNull
    private final AppCompatImageView mboundView8;
    // listeners
    private OnClickListenerImpl mFragmentOnImage2ClickAndroidViewViewOnClickListener;
    /**
     * The eight listener caches start null and are filled lazily in executeBindings the first time
     * it runs with a non-null fragment. Class numbers do not follow image numbers:
     * OnClickListenerImpl serves image 2, OnClickListenerImpl5 serves image 1 and
     * OnClickListenerImpl1 serves image 5. Match them by field name, not by class suffix.
     */
    private OnClickListenerImpl1 mFragmentOnImage5ClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentOnImage3ClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentOnImage6ClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mFragmentOnImage4ClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mFragmentOnImage1ClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mFragmentOnImage8ClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mFragmentOnImage7ClickAndroidViewViewOnClickListener;
    // state; bit 0x1: fragment changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    /**
     * The 9 passed to mapBindings is the number of binding slots, one per view at indices 0 to 8.
     * The resulting array goes to the private constructor, which casts each slot to its view type.
     */
    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // setTag(null) clears the layout tag that mapBindings used to locate this view; each image
        // below is treated the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then marks everything
        // dirty, so the first executeBindings pass attaches listeners, null ones if no fragment
        // has been set yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 rather than OR-ing it in, which replaces the initial -1 and any pending 0x1
        // bit. Because executeBindings tests the 0x3 mask, 0x2 alone still triggers a full
        // listener pass. This is the same lock setFragment and executeBindings use.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true whenever any dirty bit is set, for example 0x2 right after construction,
        // until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.fragment is accepted. Any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            // The cast accepts null. Any object that is not a HomeFragment, passed under
            // BR.fragment, makes the cast throw ClassCastException before setFragment runs.
            setFragment((HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable HomeFragment Fragment) {
        // The field is written outside the lock and only the dirty bit is set under it.
        // executeBindings reads this.fragment after taking its flag snapshot, so it sees the
        // latest assignment.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of BR.fragment, the same id setVariable maps to the fragment.
        notifyPropertyChanged(BR.fragment);
        // requestRebind defers the work to a later executeBindings pass. Several setFragment calls
        // before that pass therefore collapse into one listener update that uses the last
        // fragment.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step matters when a setFragment lands while
        // listeners are being attached. That call raises a fresh bit and gets its own rebind
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All eight locals start null. If this.fragment is null they stay null, so the images
        // below lose their click listeners rather than keeping ones bound to an older fragment.
        View.OnClickListener fragmentOnImage2ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnImage5ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnImage3ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnImage6ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnImage4ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnImage1ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnImage8ClickAndroidViewViewOnClickListener = null;
        View.OnClickListener fragmentOnImage7ClickAndroidViewViewOnClickListener = null;
        HomeFragment fragment = this.fragment;

        // 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // listeners are built; after setFragment alone they are 0x1, also non-zero; with flags 0
        // nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fragment != null) {
                        // Each cache is created only once per binding. Later passes reuse the
                        // instance, and only setValue changes which fragment it calls.
                        if (mFragmentOnImage7ClickAndroidViewViewOnClickListener == null) {
                            mFragmentOnImage7ClickAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                        }
                        // Inside this non-null branch setValue always returns the listener itself.
                        fragmentOnImage7ClickAndroidViewViewOnClickListener = mFragmentOnImage7ClickAndroidViewViewOnClickListener.setValue(fragment);
                        if (mFragmentOnImage2ClickAndroidViewViewOnClickListener == null) {
                            mFragmentOnImage2ClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        fragmentOnImage2ClickAndroidViewViewOnClickListener = mFragmentOnImage2ClickAndroidViewViewOnClickListener.setValue(fragment);
                        if (mFragmentOnImage5ClickAndroidViewViewOnClickListener == null) {
                            mFragmentOnImage5ClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        fragmentOnImage5ClickAndroidViewViewOnClickListener = mFragmentOnImage5ClickAndroidViewViewOnClickListener.setValue(fragment);
                        if (mFragmentOnImage3ClickAndroidViewViewOnClickListener == null) {
                            mFragmentOnImage3ClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        fragmentOnImage3ClickAndroidViewViewOnClickListener = mFragmentOnImage3ClickAndroidViewViewOnClickListener.setValue(fragment);
                        if (mFragmentOnImage6ClickAndroidViewViewOnClickListener == null) {
                            mFragmentOnImage6ClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        fragmentOnImage6ClickAndroidViewViewOnClickListener = mFragmentOnImage6ClickAndroidViewViewOnClickListener.setValue(fragment);
                        if (mFragmentOnImage1ClickAndroidViewViewOnClickListener == null) {
                            mFragmentOnImage1ClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                        }
                        fragmentOnImage1ClickAndroidViewViewOnClickListener = mFragmentOnImage1ClickAndroidViewViewOnClickListener.setValue(fragment);
                        if (mFragmentOnImage8ClickAndroidViewViewOnClickListener == null) {
                            mFragmentOnImage8ClickAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                        }
                        fragmentOnImage8ClickAndroidViewViewOnClickListener = mFragmentOnImage8ClickAndroidViewViewOnClickListener.setValue(fragment);
                        if (mFragmentOnImage4ClickAndroidViewViewOnClickListener == null) {
                            mFragmentOnImage4ClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        }
                        fragmentOnImage4ClickAndroidViewViewOnClickListener = mFragmentOnImage4ClickAndroidViewViewOnClickListener.setValue(fragment);
                }
        }
        // This is the same mask as above, so the views are updated exactly when the listeners were
        // recomputed. Listeners are applied in image order 1 to 8, whatever order they were
        // created in.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(fragmentOnImage1ClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(fragmentOnImage2ClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(fragmentOnImage3ClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(fragmentOnImage4ClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(fragmentOnImage5ClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(fragmentOnImage6ClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(fragmentOnImage7ClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(fragmentOnImage8ClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the fragment that receives the click. onClick calls it without a null check, so
         * setValue returns null for a null fragment. A caller attaching that result then gets no
         * listener instead of one with no target.
         */
        private HomeFragment value;
        public OnClickListenerImpl setValue(HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onImage2Click; this class is attached to mboundView2.
            this.value.onImage2Click(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onImage5Click; attached to mboundView5.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl1 setValue(HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onImage5Click(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onImage3Click; attached to mboundView3.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl2 setValue(HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onImage3Click(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onImage6Click; attached to mboundView6.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl3 setValue(HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onImage6Click(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onImage4Click; attached to mboundView4.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl4 setValue(HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onImage4Click(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onImage1Click; attached to mboundView1.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl5 setValue(HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onImage1Click(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onImage8Click; attached to mboundView8.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl6 setValue(HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onImage8Click(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onImage7Click; attached to mboundView7.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private HomeFragment value;
        public OnClickListenerImpl7 setValue(HomeFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onImage7Click(arg0); 
        }
    }
}
