/*
 * Checks that a turn-direction callback from the guidance engine reaches the panel as exactly one
 * setTurnIcons call. turnIcons writes a small package holding two PNG assets and opens it in an
 * AssetManager, and a ContextWrapper hands that manager to the view in place of the application's
 * own. A dynamic proxy records every panel method called on it. The test pulls the private
 * navigationListener out of BaseNavigation by reflection and fires onTurnDirection with turn 2 on
 * it.
 */
package com.didi.nav.sdk.common.navigation;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.didi.nav.sdk.common.BaseNavigation;
import com.didi.nav.sdk.common.navigation.contract.NavigationPanelView;
import com.didi.navi.outer.navigation.listener.NavigationListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NavigationViewImplTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** An asset manager over a package holding a turn icon (normal and big) for the engine's turn 2. */
    private AssetManager turnIcons() throws Exception {
        File apk = folder.newFile("icons.apk");
        // Try-with-resources closes the zip before addAssetPath reads it; an unclosed stream would
        // leave the archive without its central directory.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String name : new String[]{"assets/nav_turn/2.png", "assets/nav_turn_big/2.png"}) {
                zip.putNextEntry(new ZipEntry(name));
                // Each entry is a 4 by 4 bitmap compressed straight into the zip stream, so the
                // same image serves as both the normal and the big icon.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, zip);
                zip.closeEntry();
            }
        }
        // The constructor and addAssetPath are reached by reflection, and the package path is
        // added to the new manager before it is returned.
        AssetManager assets = AssetManager.class.getConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        return assets;
    }

    @Test
    public void aTurnOfTheGuidanceSetsItsIconsOnThePanel() throws Exception {
        AssetManager assets = turnIcons();
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        List<String> panel = new ArrayList<>();
        // Every panel call is recorded by name and answers null, so the list later shows which
        // panel methods the turn triggered and in what order.
        NavigationPanelView panelView = (NavigationPanelView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NavigationPanelView.class}, (proxy, method, args) -> {
                    panel.add(method.getName());
                    return null;
                });
        NavigationViewImpl view = new NavigationViewImpl(context, null, panelView, null);
        // The listener is a private field declared on BaseNavigation, so it is looked up on that
        // class and read from the view.
        Field listener = BaseNavigation.class.getDeclaredField("navigationListener");
        listener.setAccessible(true);

        ((NavigationListener) listener.get(view)).onTurnDirection(2, null);

        // Comparing the whole list also requires that nothing but setTurnIcons reached the panel.
        assertEquals(List.of("setTurnIcons"), panel);
    }
}
