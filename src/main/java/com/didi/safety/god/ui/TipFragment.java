package com.didi.safety.god.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.didi.safety.god.R;

/**
 * A page over the capture page with a title, a message (args "title" / "message", HTML) and one button:
 * it closes the page and runs the recapture action when one is set.
 */
public class TipFragment extends Fragment {
    private Runnable onRecapture;

    public void setOnRecaptureListener(Runnable onRecapture) {
        this.onRecapture = onRecapture;
    }

    /** The message when the args have none. */
    protected String defaultMessage() {
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.safety_god_tip_fragment, container, false);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ((TextView) view.findViewById(R.id.safety_tip_title)).setText(args.getString("title", ""));
        ((TextView) view.findViewById(R.id.safety_tip_message))
                .setText(Html.fromHtml(args.getString("message", defaultMessage())));
        TextView button = view.findViewById(R.id.safety_tip_button);
        button.setText(R.string.safety_god_redetect_btn_text);
        button.setOnClickListener(v -> {
            getParentFragmentManager().popBackStack();
            if (onRecapture != null) {
                onRecapture.run();
            }
        });
        return view;
    }
}
