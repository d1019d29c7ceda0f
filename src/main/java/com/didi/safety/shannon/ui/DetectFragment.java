/*
 * Builds a capture-requirements panel from four values that newInstance stores as fragment
 * arguments, so they survive the fragment being recreated. onCreateView reads them back to fill
 * the title, the HTML requirement text and the sample image. Its close button pops the parent
 * fragment manager's back stack.
 */
package com.didi.safety.shannon.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.didi.safety.god.R;
import com.didichuxing.saimageloader.ImageLoader;

/** The capture requirements of the current card (sample image, title, requirement text), over the detect page. */
public class DetectFragment extends Fragment {
    private static final String KEY_PREVIEW_URL = "previewUrl";
    private static final String KEY_DESC = "desc";
    private static final String KEY_REQ_CONTENT = "reqContent";
    private static final String KEY_STEP = "step";

    public static DetectFragment newInstance(String previewUrl, String desc, String reqContent, int stepIndex) {
        DetectFragment fragment = new DetectFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PREVIEW_URL, previewUrl);
        args.putString(KEY_DESC, desc);
        args.putString(KEY_REQ_CONTENT, reqContent);
        args.putInt(KEY_STEP, stepIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shannon_detect_request, container, false);
        // requireArguments throws when the fragment was made without newInstance, because no
        // arguments bundle is set then.
        Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.shannon_request_title)).setText("请拍摄" + args.getString(KEY_DESC, ""));
        // The requirement text is HTML markup; null is turned into an empty string so
        // Html.fromHtml always gets text.
        String reqContent = args.getString(KEY_REQ_CONTENT);
        ((TextView) view.findViewById(R.id.shannon_request_content))
                .setText(Html.fromHtml(reqContent == null ? "" : reqContent));
        String previewUrl = args.getString(KEY_PREVIEW_URL);
        // With a null or empty URL nothing is loaded, and the image view keeps what the layout
        // gives it.
        if (!TextUtils.isEmpty(previewUrl)) {
            ImageLoader.with(requireContext()).load(previewUrl).placeholder(R.drawable.safety_preview_default)
                    .into((ImageView) view.findViewById(R.id.shannon_request_image));
        }
        // Popping the parent's back stack removes this panel only if it was added with
        // addToBackStack; otherwise the tap does nothing.
        view.findViewById(R.id.shannon_request_close).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        return view;
    }
}
