/*
 * Shows one bitmap fit-centred on a black background. The bitmap must be passed to setBitmap
 * before the view is created, and a tap pops the parent back stack to return.
 */
package com.didi.safety.god.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/** The captured card full-size over the result page; a tap goes back. */
public class ZoomImageFragment extends Fragment {
    /**
     * Kept in a field, not in the arguments; if it is null, the view is plain black.
     */
    private Bitmap bitmap;

    public static ZoomImageFragment newInstance() {
        return new ZoomImageFragment();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView view = new ImageView(inflater.getContext());
        view.setBackgroundColor(0xFF000000);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageBitmap(bitmap);
        // popBackStack only removes this page if it was added with addToBackStack.
        view.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        return view;
    }
}
