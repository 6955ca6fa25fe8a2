package com.fenrario.instasave;

import android.app.Application;
import android.content.Context;

import com.fenrario.instasave.helper.FontCache;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

public class InstasaveApplication extends Application {
    /**
     * Set in onCreate; null, and so also returned as null by getAppContext, before the application
     * has been created.
     */
    public static Context appContext;

    /**
     * Runs before any activity, so the font keys below are registered before screens look them up
     * through Bindings.setFont.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        //setting context
        appContext = getApplicationContext();

        // Load all fonts
        FontCache.getInstance().addFont("Tepeno-B", "Tepeno Sans Bold.ttf");
        FontCache.getInstance().addFont("Tepeno-L", "Tepeno Sans Light.ttf");
        FontCache.getInstance().addFont("Tepeno-R", "Tepeno Sans Regular.ttf");
        FontCache.getInstance().addFont("Billabong-R", "billabong.ttf");

        // Flurry
        new FlurryAgent.Builder().
                withListener(new FlurryAgentListener() {
                    @Override
                    public void onSessionStarted() {
                    }
                }).
                withLogEnabled(false).
        build(getApplicationContext(), "YOUR_FLURRY_API_KEY");
    }

    @Override
    public void onLowMemory() {
        // Runs before super.onLowMemory, so finalizers and collection are requested first.
        freeMemory();

        super.onLowMemory();
    }

    public void freeMemory(){
        // When you have allocated and freed objects, it is possible that
        //      the heap size is larger than the memory needed to store
        //      your live objects.
        //run finalizers.
        System.runFinalization();

        //clear real unused memory, run garbage collector now.
        Runtime.getRuntime().gc();

        // tries to reclaim memory space occupied by unreachable objects
        System.gc();
    }

    public static Context getAppContext() {
        return InstasaveApplication.appContext;
    }
}
