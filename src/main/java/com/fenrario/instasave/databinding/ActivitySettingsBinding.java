/*
 * Holds typed references to the settings layout's views and applies one font to its six action
 * text views. A binding is built either by inflating R.layout.activity_settings or by bind() on an
 * already inflated root whose tag must match. The constructor resolves all eleven views through
 * mapBindings and then invalidates, so the first executeBindings pass sets the fonts. The dirty
 * flag is shared state guarded by synchronizing on the binding: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it before doing work.
 */
package com.fenrario.instasave.databinding;

import android.view.View;

import com.fenrario.instasave.R;

public class ActivitySettingsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 10 of the bindings array; slots 0 to 6 are filled by mapBindings
     * without an entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbarLayout, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.iv_settings, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
    }
    // views
    public final android.widget.TextView actionFeedback;
    public final android.widget.TextView actionGuide;
    public final android.widget.TextView actionNewFeature;
    public final android.widget.TextView actionRateus;
    public final android.widget.TextView actionShareapp;
    public final android.widget.TextView actionTheme;
    public final android.support.design.widget.AppBarLayout appbarLayout;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.widget.ImageView ivSettings;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    // dirty flags; bit 0 requests the font bindings
    private long mDirtyFlags = -1L;

    public ActivitySettingsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 11 sizes the array, and each index below must match the slot mapBindings
        // assigned, or the field gets the wrong view or the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.actionFeedback = (android.widget.TextView) bindings[4];
        this.actionFeedback.setTag(null);
        this.actionGuide = (android.widget.TextView) bindings[1];
        this.actionGuide.setTag(null);
        this.actionNewFeature = (android.widget.TextView) bindings[2];
        this.actionNewFeature.setTag(null);
        this.actionRateus = (android.widget.TextView) bindings[3];
        this.actionRateus.setTag(null);
        this.actionShareapp = (android.widget.TextView) bindings[5];
        this.actionShareapp.setTag(null);
        this.actionTheme = (android.widget.TextView) bindings[6];
        this.actionTheme.setTag(null);
        this.appbarLayout = (android.support.design.widget.AppBarLayout) bindings[7];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[8];
        this.ivSettings = (android.widget.ImageView) bindings[9];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[10];
        setRootTag(root);
        // Marks bit 0 dirty and schedules a rebind, so the fonts are applied when pending bindings
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial -1 with just bit 0, the only flag
                // this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so an invalidateAll arriving during the font work
            // sets a fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When bit 0 is set, each of the six action views gets the same font through
        // Bindings.setFont.
        if ((dirtyFlags & 0x1L) != 0) {
            com.fenrario.instasave.helper.Bindings.setFont(this.actionFeedback, "Tepeno-L");com.fenrario.instasave.helper.Bindings.setFont(this.actionGuide, "Tepeno-L");com.fenrario.instasave.helper.Bindings.setFont(this.actionNewFeature, "Tepeno-L");com.fenrario.instasave.helper.Bindings.setFont(this.actionRateus, "Tepeno-L");com.fenrario.instasave.helper.Bindings.setFont(this.actionShareapp, "Tepeno-L");com.fenrario.instasave.helper.Bindings.setFont(this.actionTheme, "Tepeno-L");
        }
    }

    public static ActivitySettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.activity_settings, null, false), bindingComponent);
    }
    public static ActivitySettingsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from the expected layout; a null tag also fails, since
        // equals is called on the literal.
        if (!"layout/activity_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingsBinding(bindingComponent, view);
    }
}
