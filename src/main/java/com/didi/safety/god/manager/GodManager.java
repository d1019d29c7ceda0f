package com.didi.safety.god.manager;

/** The capture flow's state: where the preview sits over the camera surface. */
public final class GodManager {
    private static final GodManager INSTANCE = new GodManager();

    private final PreviewLayout previewLayout = new PreviewLayout();

    private GodManager() {
    }

    public static GodManager getInstance() {
        return INSTANCE;
    }

    public PreviewLayout getPreviewLayout() {
        return previewLayout;
    }

    /** The preview rect relative to the camera surface, before and after the surface is translated. */
    public static class PreviewLayout {
        public int previewLeft;
        public int previewTop;
        public int previewRight;
        public int previewBottom;
        public int surfaceWidth;
        public int surfaceHeight;
        public int translatedLeft;
        public int translatedTop;
        public int translatedRight;
        public int translatedBottom;
    }
}
