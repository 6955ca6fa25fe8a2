/*
 * Data-binding class for one guidelines page; its picture and text views are public fields for the
 * caller to fill. Unlike the other two bindings it has no bound expression: executeBindings only
 * clears the dirty flags, so invalidateAll in the constructor schedules a pass that changes
 * nothing on screen. The constructor collects the three views into an array through mapBindings,
 * the root by tag and the other two by id. Every static inflate and bind overload reaches the
 * constructor.
 */
package com.fenrario.instasave.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrario.instasave.R;

/**
 * Binding for the fragment_guidelines layout: the page's picture and text by id, no bound
 * expressions and no variables.
 */
public class FragmentGuidelinesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 holds the picture and slot 2 the text; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    sViewsWithIds.put(R.id.iv_glf, 1);
    sViewsWithIds.put(R.id.tv_glf, 2);
    }
    // views
    public final android.widget.ImageView ivGlf;
    public final android.widget.TextView tvGlf;
    private final android.widget.LinearLayout mboundView0;
    /**
     * All ones until invalidateAll sets 0x1; either way, hasPendingBindings reports true until the
     * first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGuidelinesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root, the picture and the text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivGlf = (android.widget.ImageView) bindings[1];
        // Only the root's tag is cleared; these two views were found by id, not by tag.
        this.tvGlf = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag under the lock; requestRebind then schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variable, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expression to apply, the pass only resets the flags, after which
        // hasPendingBindings is false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static FragmentGuidelinesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGuidelinesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentGuidelinesBinding>inflate(inflater, com.fenrario.instasave.R.layout.fragment_guidelines, root, attachToRoot, bindingComponent);
    }
    public static FragmentGuidelinesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGuidelinesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so bind checks the detached root's tag.
        return bind(inflater.inflate(com.fenrario.instasave.R.layout.fragment_guidelines, null, false), bindingComponent);
    }
    public static FragmentGuidelinesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGuidelinesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from other layouts are refused with a RuntimeException.
        if (!"layout/fragment_guidelines_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGuidelinesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
