/*
 * Moves a GLSurfaceView relative to a preview View and records the preview's rectangle, measured
 * from the surface's window position, in GodManager's preview layout both before and after the
 * move. The work is posted, so it runs later on the UI thread rather than during the call.
 */
package com.didi.safety.god.ui.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.didi.safety.god.manager.GodManager;
import com.didi.safety.god.util.DebugLog;

public class ViewTranslator {
    /**
     * 对齐GLSurfaceView和预览View，并记录预览View相对GLSurfaceView的位置
     * @param surfaceView GLSurfaceView
     * @param previewView 预览View
     * @param rotateX   X方向偏移的比例
     * @param rotateY   Y方向偏移的比例
     */
    public static void alignTranslation(final GLSurfaceView surfaceView,
                                        final View previewView, final double rotateX, final double rotateY){
        surfaceView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Clearing any earlier translation first makes the following measurements
                    // untranslated, so repeated calls do not add up old offsets.
                    surfaceView.setTranslationY(0);
                    surfaceView.setTranslationX(0);

                    int [] VPointSurface = new int[2];
                    previewView.getLocationInWindow(VPointSurface);
                    int [] VPointGLSurface = new int[2];
                    surfaceView.getLocationInWindow(VPointGLSurface);

                    // Example: preview at window (100,300) sized 400x300 and surface at (0,200)
                    // give left 100, top 100, right 500, bottom 400.
                    GodManager.getInstance().getPreviewLayout().previewLeft = VPointSurface[0] - VPointGLSurface[0];
                    GodManager.getInstance().getPreviewLayout().previewTop = VPointSurface[1] - VPointGLSurface[1];
                    GodManager.getInstance().getPreviewLayout().previewRight = VPointSurface[0] - VPointGLSurface[0] + previewView.getWidth();
                    GodManager.getInstance().getPreviewLayout().previewBottom = VPointSurface[1] - VPointGLSurface[1] + previewView.getHeight();

                    // x is the gap from the surface's left edge to the preview's, and y is the gap
                    // from the preview's bottom to the surface's bottom; with the numbers above
                    // and a surface height of 1000, y = 200+1000-600 = 600.
                    int x = VPointSurface[0] - VPointGLSurface[0];
                    int y = VPointGLSurface[1] + surfaceView.getHeight() - (VPointSurface[1] + previewView.getHeight());
                    float translationX = (float) (x * rotateX);
                    float translationY = (float) (y * rotateY);
                    surfaceView.setTranslationY(translationY);
                    surfaceView.setTranslationX(translationX);
                    // Positions are read again after the translation so the translated rectangle
                    // reflects the new offset.
                    int [] VPoint1 = new int[2];
                    previewView.getLocationInWindow(VPoint1);
                    GodManager.getInstance().getPreviewLayout().surfaceHeight = surfaceView.getHeight();
                    GodManager.getInstance().getPreviewLayout().surfaceWidth = surfaceView.getWidth();

                    int [] VPointSurface2 = new int[2];
                    surfaceView.getLocationInWindow(VPointSurface2);
                    GodManager.getInstance().getPreviewLayout().translatedLeft = VPoint1[0] - VPointSurface2[0];
                    GodManager.getInstance().getPreviewLayout().translatedTop = VPoint1[1] - VPointSurface2[1];
                    GodManager.getInstance().getPreviewLayout().translatedRight = VPoint1[0] - VPointSurface2[0] + previewView.getWidth();
                    GodManager.getInstance().getPreviewLayout().translatedBottom = VPoint1[1] - VPointSurface2[1] + previewView.getHeight();
                } catch (Exception e) {
                    // A failure here only logs, leaving the layout fields set so far and the
                    // others unchanged.
                    DebugLog.logException(e);
                }
            }
        });
    }

    /**
     * dp 2 px
     */
    public static int dp2px(Context context, float dpVal) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest, e.g. 10dp at density 2.75 gives 28px.
        return (int) (dpVal * scale + 0.5F);
    }
}
