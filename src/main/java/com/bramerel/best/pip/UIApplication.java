/*
 * Application subclass that keeps a static pointer to itself and public fields that screens use to
 * pass templates, stickers and frames to each other.
 */
package com.bramerel.best.pip;

import android.app.Application;

import java.util.ArrayList;

import unnamed.BackgroundItem;
import unnamed.Placement;
import unnamed.StickerItem;
import unnamed.CollageTemplate;

public class UIApplication extends Application{

    private static UIApplication instance;

    public Placement pendingSticker;
    public BackgroundItem pendingFrame;
    public ArrayList pipTemplates;
    public ArrayList stickers;
    public StickerItem pendingBackground;
    public ArrayList frames;
    public CollageTemplate pendingItem;

    public static UIApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // The pointer is set in onCreate, so getInstance returns null before the application has
        // been created.
        instance = this;
        super.onCreate();
    }
}
