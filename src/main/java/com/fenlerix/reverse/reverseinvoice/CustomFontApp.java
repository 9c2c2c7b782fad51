/*
 * At application start, points the DEFAULT, MONOSPACE, SERIF and SANS_SERIF families at one asset
 * font through FontsOverride.setDefaultFont, before any activity is created.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.app.Application;

import com.fenlerix.reverse.reverseinvoice.App_Utils.FontsOverride;

public class CustomFontApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/Crimson_Roman.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/Crimson_Roman.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/Crimson_Roman.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/Crimson_Roman.ttf");
    }

}
