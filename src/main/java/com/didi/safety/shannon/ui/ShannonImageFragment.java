/*
 * Shows a bitmap full-screen that is handed in through setPicture rather than through arguments.
 * setPicture must therefore run before the view is created, and the bitmap lives only in this
 * instance's field.
 */
package com.didi.safety.shannon.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/** The captured picture full-size over the result page; a tap goes back. */
public class ShannonImageFragment extends Fragment {
    private Bitmap picture;

    public static ShannonImageFragment newInstance() {
        return new ShannonImageFragment();
    }

    public void setPicture(Bitmap picture) {
        this.picture = picture;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView view = new ImageView(inflater.getContext());
        // An opaque black background fills the letterbox, and FIT_CENTER scales the whole picture
        // to fit while keeping its aspect ratio.
        view.setBackgroundColor(0xFF000000);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageBitmap(picture);
        // A tap anywhere on the picture pops the parent's back stack.
        view.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        return view;
    }
}
