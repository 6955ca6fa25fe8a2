/*
 * Data-binding class for the main layout: it exposes the layout's views as fields, the native-ad
 * overlay views among them, and applies fonts to four controls and to a text view held only as
 * mboundView5. The constructor fills the fields from the slot array built by mapBindings, clears
 * the binding tags on slots 0 to 5, and calls invalidateAll, which sets the single dirty bit and
 * requests a rebind. executeBindings then reads and clears that bit under the instance lock and
 * calls Bindings.setFont for each bound view. Instances come from the static inflate and bind
 * methods; bind rejects a view whose tag does not match this layout.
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

public class ActivityMainBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids listed here fill slots 6 to 32. Slots 0 to 5 are not listed: they hold the root, the
     * link field, the three buttons and mboundView5, which are the views with font bindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    sViewsWithIds.put(R.id.activity_main, 6);
    sViewsWithIds.put(R.id.lnr_main, 7);
    sViewsWithIds.put(R.id.card_view, 8);
    sViewsWithIds.put(R.id.iv_image, 9);
    sViewsWithIds.put(R.id.ib_play, 10);
    sViewsWithIds.put(R.id.ib_im_delete, 11);
    sViewsWithIds.put(R.id.ib_im_refresh, 12);
    sViewsWithIds.put(R.id.ib_im_download, 13);
    sViewsWithIds.put(R.id.pb, 14);
    sViewsWithIds.put(R.id.toolbar, 15);
    sViewsWithIds.put(R.id.ib_rate, 16);
    sViewsWithIds.put(R.id.ib_settings, 17);
    // These overlay views use the same id names that VideoViewActivity looks up in its own layout.
    sViewsWithIds.put(R.id.ad_wrapper, 18);
    sViewsWithIds.put(R.id.ad_media, 19);
    sViewsWithIds.put(R.id.ad_image, 20);
    sViewsWithIds.put(R.id.ad_video, 21);
    sViewsWithIds.put(R.id.flurry_close, 22);
    sViewsWithIds.put(R.id.flurry_bottom_wrapper, 23);
    sViewsWithIds.put(R.id.flurry_ic, 24);
    sViewsWithIds.put(R.id.flurry_text_wrapper, 25);
    sViewsWithIds.put(R.id.ad_headline, 26);
    sViewsWithIds.put(R.id.ad_description, 27);
    sViewsWithIds.put(R.id.ad_source, 28);
    sViewsWithIds.put(R.id.flurry_cta_wrapper, 29);
    sViewsWithIds.put(R.id.flurry_cta, 30);
    sViewsWithIds.put(R.id.flurry_promo_ic_wrapper, 31);
    sViewsWithIds.put(R.id.sponsored_image, 32);
    }
    // views
    public final android.widget.RelativeLayout activityMain;
    public final android.widget.TextView adDescription;
    public final android.widget.TextView adHeadline;
    public final android.widget.ImageView adImage;
    public final android.widget.FrameLayout adMedia;
    public final android.widget.TextView adSource;
    public final android.widget.FrameLayout adVideo;
    public final android.widget.RelativeLayout adWrapper;
    public final android.widget.Button btnDownload;
    public final android.widget.Button btnOpenFolder;
    public final android.widget.Button btnOpenIg;
    public final android.support.v7.widget.CardView cardView;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.EditText etLink;
    public final android.widget.RelativeLayout flurryBottomWrapper;
    public final android.widget.ImageView flurryClose;
    public final android.widget.Button flurryCta;
    public final android.widget.LinearLayout flurryCtaWrapper;
    public final android.widget.ImageView flurryIc;
    public final android.widget.LinearLayout flurryPromoIcWrapper;
    public final android.widget.LinearLayout flurryTextWrapper;
    public final android.widget.ImageButton ibImDelete;
    public final android.widget.ImageButton ibImDownload;
    public final android.widget.ImageButton ibImRefresh;
    public final android.widget.ImageButton ibPlay;
    public final android.widget.ImageButton ibRate;
    public final android.widget.ImageButton ibSettings;
    public final android.widget.ImageView ivImage;
    public final android.widget.LinearLayout lnrMain;
    /**
     * Private because its view has no id; it is kept only so executeBindings can set its font.
     */
    private final android.widget.TextView mboundView5;
    public final android.widget.ProgressBar pb;
    public final android.widget.ImageView sponsoredImage;
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x1, the
     * only flag this class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 33 is one past the highest slot, 32; the slot count, the indices used below and the
        // entries in sViewsWithIds must all stay consistent, or a cast or array access here fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.activityMain = (android.widget.RelativeLayout) bindings[6];
        this.adDescription = (android.widget.TextView) bindings[27];
        this.adHeadline = (android.widget.TextView) bindings[26];
        this.adImage = (android.widget.ImageView) bindings[20];
        this.adMedia = (android.widget.FrameLayout) bindings[19];
        this.adSource = (android.widget.TextView) bindings[28];
        this.adVideo = (android.widget.FrameLayout) bindings[21];
        this.adWrapper = (android.widget.RelativeLayout) bindings[18];
        this.btnDownload = (android.widget.Button) bindings[3];
        // Only the views in slots 0 to 5 have their tags cleared; the constructor leaves the tags
        // of views found by id untouched.
        this.btnDownload.setTag(null);
        this.btnOpenFolder = (android.widget.Button) bindings[4];
        this.btnOpenFolder.setTag(null);
        this.btnOpenIg = (android.widget.Button) bindings[2];
        this.btnOpenIg.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[8];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.etLink = (android.widget.EditText) bindings[1];
        this.etLink.setTag(null);
        this.flurryBottomWrapper = (android.widget.RelativeLayout) bindings[23];
        this.flurryClose = (android.widget.ImageView) bindings[22];
        this.flurryCta = (android.widget.Button) bindings[30];
        this.flurryCtaWrapper = (android.widget.LinearLayout) bindings[29];
        this.flurryIc = (android.widget.ImageView) bindings[24];
        this.flurryPromoIcWrapper = (android.widget.LinearLayout) bindings[31];
        this.flurryTextWrapper = (android.widget.LinearLayout) bindings[25];
        this.ibImDelete = (android.widget.ImageButton) bindings[11];
        this.ibImDownload = (android.widget.ImageButton) bindings[13];
        this.ibImRefresh = (android.widget.ImageButton) bindings[12];
        this.ibPlay = (android.widget.ImageButton) bindings[10];
        this.ibRate = (android.widget.ImageButton) bindings[16];
        this.ibSettings = (android.widget.ImageButton) bindings[17];
        this.ivImage = (android.widget.ImageView) bindings[9];
        this.lnrMain = (android.widget.LinearLayout) bindings[7];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.pb = (android.widget.ProgressBar) bindings[14];
        this.sponsoredImage = (android.widget.ImageView) bindings[32];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[15];
        // Ties this binding to the root view; invalidateAll then schedules the first pass that
        // applies the fonts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: right after construction the flags are 0x1, so hasPendingBindings
                // returns true until executeBindings runs and leaves 0.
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
            // This layout declares no variables, so every id returns false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock keeps an invalidateAll made during the pass for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the fonts are applied on the first pass after
        // construction and after each later invalidateAll, and on no other pass.
        if ((dirtyFlags & 0x1L) != 0) {
            com.fenrario.instasave.helper.Bindings.setFont(this.btnDownload, "Tepeno-R");
            com.fenrario.instasave.helper.Bindings.setFont(this.btnOpenFolder, "Tepeno-R");
            com.fenrario.instasave.helper.Bindings.setFont(this.btnOpenIg, "Tepeno-R");
            com.fenrario.instasave.helper.Bindings.setFont(this.etLink, "Tepeno-L");
            com.fenrario.instasave.helper.Bindings.setFont(this.mboundView5, "Billabong-R");
        }
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which builds the binding for the
        // inflated layout root.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.fenrario.instasave.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the root to bind, so the tag check below applies.
        return bind(inflater.inflate(com.fenrario.instasave.R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with a missing or different tag fails this check, because equals returns false
        // for null; such a view gets an exception instead of a binding.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
