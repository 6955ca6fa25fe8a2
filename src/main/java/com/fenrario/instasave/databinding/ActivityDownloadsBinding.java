/*
 * Data-binding class for the downloads layout: it maps the inflated views into fields and, on the
 * first binding pass, applies fonts to the two text views through Bindings.setFont. The
 * constructor collects the views by slot index through mapBindings, then invalidateAll sets the
 * single dirty bit and requests a rebind. executeBindings later reads and clears that bit under
 * the instance lock and sets the fonts. Instances come from the static inflate and bind methods,
 * and bind rejects any view whose tag is not this layout's marker.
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

public class ActivityDownloadsBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns; slots 0 to 2 are not listed
     * and hold the root and the two text views that carry font bindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    sViewsWithIds.put(R.id.activity_downloads, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    public final android.widget.RelativeLayout activityDownloads;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvDlNodownloads;
    public final android.widget.TextView tvDlToolbar;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1, the
     * only flag this class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDownloadsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array size of 6 is one past the highest slot, 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityDownloads = (android.widget.RelativeLayout) bindings[3];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the tags on slots 0 to 2 removes the binding markers that mapBindings used to
        // find those views.
        this.coordinatorLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[4];
        this.tvDlNodownloads = (android.widget.TextView) bindings[2];
        this.tvDlNodownloads.setTag(null);
        this.tvDlToolbar = (android.widget.TextView) bindings[1];
        this.tvDlToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: right after construction the flags are 0x1 and hasPendingBindings
                // returns true; the next executeBindings applies the fonts and leaves 0, after
                // which it returns false.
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
        boolean variableSet = false;
            // This layout declares no variables, so every id is refused with false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means an invalidateAll that happens during the
            // pass is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.fenrario.instasave.helper.Bindings.setFont(this.tvDlNodownloads, "Tepeno-L");
            com.fenrario.instasave.helper.Bindings.setFont(this.tvDlToolbar, "Tepeno-R");
        }
    }
    public static ActivityDownloadsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDownloadsBinding>inflate(inflater, com.fenrario.instasave.R.layout.activity_downloads, root, attachToRoot, bindingComponent);
    }
    public static ActivityDownloadsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag on the layout root is
        // checked.
        return bind(inflater.inflate(com.fenrario.instasave.R.layout.activity_downloads, null, false), bindingComponent);
    }
    public static ActivityDownloadsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a missing or different tag fails this check, because equals returns false
        // for null.
        if (!"layout/activity_downloads_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloadsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
