/* Stand-in for the native map renderer (GL engine): hands out ids for created objects and draws nothing. */
package com.didi.hawaii.mapsdkv2.core;

public class MapRenderer {
    private int nextId = 1;

    public int createMask(int color, int width, int height) {
        return nextId++;
    }

    public void updateMask(int id, int width, int height, int color) {
    }

    public void removeMask(int id) {
    }

    public int createLayer(Layer.Owner owner) {
        return nextId++;
    }

    public void removeLayer(int id) {
    }

    public void setVisible(int id, boolean visible) {
    }

    public void setAlpha(int id, float alpha) {
    }
}
