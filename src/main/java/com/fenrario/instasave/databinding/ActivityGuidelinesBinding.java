/*
 * Data-binding class for the guidelines layout: it exposes the pager and its circle indicator as
 * fields and applies one font to the Got it button. The constructor asks mapBindings to collect
 * the layout's four views into an array by index and clears their binding tags. It then calls
 * invalidateAll, which sets the single dirty flag and schedules a rebind. executeBindings later
 * consumes that flag and calls Bindings.setFont once. No variables or observed fields exist, so
 * only invalidateAll can mark the binding dirty again. Every static inflate and bind overload ends
 * in this constructor.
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
 * Binding for the activity_guidelines layout: the pager and its indicator by id, the "Got it"
 * button by tag with its font, and no variables.
 */
public class ActivityGuidelinesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the pager to 2 and the indicator to 3. Slot 0
     * is the root and slot 1 the button, both found by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    sViewsWithIds.put(R.id.gl_viewpager, 2);
    sViewsWithIds.put(R.id.gl_indicator, 3);
    }
    // views
    public final android.widget.Button btnGotit;
    public final com.viewpagerindicator.CirclePageIndicator glIndicator;
    public final android.support.v4.view.ViewPager glViewpager;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings would answer true even before the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGuidelinesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the number of slots, and each slot must hold a view of the type its cast below
        // expects.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnGotit = (android.widget.Button) bindings[1];
        this.btnGotit.setTag(null);
        this.glIndicator = (com.viewpagerindicator.CirclePageIndicator) bindings[3];
        this.glViewpager = (android.support.v4.view.ViewPager) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this object's lock, as in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variable, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock and acted on outside it, so a rebind
            // requested meanwhile sets a fresh flag and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Flag 0x1 is set only by invalidateAll, so the font is reapplied each time the
            // binding is invalidated.
            com.fenrario.instasave.helper.Bindings.setFont(this.btnGotit, "Tepeno-R");
        }
    }
    public static ActivityGuidelinesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is passed; the component interface has no members, so every
        // overload ends in the same construction.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuidelinesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGuidelinesBinding>inflate(inflater, com.fenrario.instasave.R.layout.activity_guidelines, root, attachToRoot, bindingComponent);
    }
    public static ActivityGuidelinesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuidelinesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.fenrario.instasave.R.layout.activity_guidelines, null, false), bindingComponent);
    }
    public static ActivityGuidelinesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGuidelinesBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag names the layout it was inflated from; a view from any other layout is
        // refused with a RuntimeException.
        if (!"layout/activity_guidelines_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuidelinesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
