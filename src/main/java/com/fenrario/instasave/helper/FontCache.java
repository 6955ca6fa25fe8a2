package com.fenrario.instasave.helper;

import android.graphics.Typeface;

import com.fenrario.instasave.InstasaveApplication;

import java.util.HashMap;

/**
 * Font keys registered at application start, each mapped to a font file in the assets. The
 * typeface of a key is made on its first lookup and kept.
 */
public class FontCache {

    private static FontCache instance;
    private final HashMap<String, String> fontFiles = new HashMap<>();
    private final HashMap<String, Typeface> typefaces = new HashMap<>();

    public static synchronized FontCache getInstance() {
        if (instance == null) {
            instance = new FontCache();
        }
        return instance;
    }

    public void addFont(String name, String fontFile) {
        fontFiles.put(name, fontFile);
    }

    /**
     * Returns null for a key that was never registered.
     */
    public Typeface get(String name) {
        Typeface typeface = typefaces.get(name);
        if (typeface == null && fontFiles.containsKey(name)) {
            typeface = Typeface.createFromAsset(InstasaveApplication.getAppContext().getAssets(),
                    fontFiles.get(name));
            typefaces.put(name, typeface);
        }
        return typeface;
    }
}
