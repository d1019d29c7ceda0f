/*
 * Shows a bottom-sheet dialog for a trip-end evaluation and, when the order is not yet evaluated,
 * lets the driver pick tags and type a comment before submitting them. onCreate reads the order
 * id, the evaluated flag and the evaluation data from the arguments. onViewCreated binds the views
 * and then builds either an editable layout or a read-only one. Tag and text callbacks update
 * hasTagSelected and commentBuilder, which updateSubmitState turns into the submit button's
 * enabled flag. submitEvaluate sends an EvaluateRequest; on errno 0 it notifies submitListener and
 * dismisses the dialog.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.ErrorReporter;
import com.didi.sdk.business.api.LoadingManager;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetCallback;
import com.didi.sdk.tools.utils.StringUtil;
import com.didi.sdk.tools.widgets.KfTextView;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.TripEndTracker;
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse;
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateCallback;
import com.peltelin.driver.order_serving.tripend.component.evaluate.adapter.EvaluateGridLayoutManager;
import com.peltelin.driver.order_serving.tripend.component.evaluate.adapter.SpaceItemDecoration;
import com.peltelin.driver.order_serving.tripend.component.evaluate.adapter.TagAdapter;
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.EvaluateRequest;
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate;
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateTag;

import java.util.Collections;
import java.util.List;

/**
 * Acts as its own click, tag-selection and text-change listener, so the cancel and submit buttons,
 * the TagAdapter and the InputCommentView all call back into this instance.
 */
public class DialogEvaluateFragment extends DialogFragment implements View.OnClickListener,
        EvaluateCallback.OnEvaluateListener, InputCommentView.OnContentChangeListener {

    private static final String TAG = "DialogEvaluateFragment";

    private View rootView;
    private ImageView cancelButton;
    private EvaluateContentView evaluateContentView;
    private KfTextView questionText;
    private RecyclerView tagRecycler;
    private InputCommentView inputCommentView;
    private KfTextView evaluatedText; //评价完以后的文本显示
    private KfTextView submitButton;
    private AppCompatImageView submitIcon;
    private View placeHolder; //已提交时占位item
    private LinearLayout commentingArea; //布局完成后权重设为 1

    /**
     * Zero selects the editable layout and any other value the read-only one; the value is also
     * handed to TagAdapter.
     */
    private int isEvaluated;
    private String orderId;
    private ContentEvaluate contentEvaluate;
    /**
     * Set when stateEvaluate is 3, which lets the submit button be enabled with no tag selected
     * and no comment.
     */
    private boolean isSatisfied; //初始是否满意

    private boolean hasTagSelected = false;//是否有标签选中
    /**
     * Reused for every edit: onContentChanged replaces its contents, so its length always matches
     * the current input text.
     */
    private final StringBuilder commentBuilder = new StringBuilder();
    /**
     * Stays null when bindTags gets a null or empty list, which is why submitEvaluate falls back
     * to an empty tag list.
     */
    private TagAdapter tagAdapter;
    /**
     * Optional; it is checked for null before use and only notified after a successful submit.
     */
    private EvaluateCallback.OnSubmitListener submitListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a title-less dialog that touches outside do not cancel, pinned to the bottom at
        // full width with a transparent window background and its own enter/exit animation.
        Dialog dialog = new Dialog(getActivity(), R.style.KFBottomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hh_main_fragment_dialog_evaluate);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.windowAnimations = R.style.KFBottomDialogAnimStyle;
            window.setAttributes(lp);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the returned view is placed into the dialog
        // by DialogFragment.
        this.rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.hh_main_fragment_dialog_evaluate, null, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Zero means not yet evaluated, so the tags, comment box and submit button are offered;
        // otherwise only the earlier choices are shown.
        if (isEvaluated == 0) {
            setupUnevaluated();
        } else {
            setupSubmitted();
        }
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Requires arguments that include a ContentEvaluate under data_evaluate; a missing bundle
        // or missing entry makes this method throw a NullPointerException.
        isEvaluated = args.getInt("is_evaluated");
        orderId = args.getString("order_id");
        contentEvaluate = (ContentEvaluate) args.getSerializable("data_evaluate");
        // For example, stateEvaluate 3 gives isSatisfied true, and any other value gives false.
        isSatisfied = contentEvaluate.stateEvaluate == 3;
    }

    private void bindViews(View view) {
        cancelButton = view.findViewById(R.id.cancel_btn);
        evaluateContentView = view.findViewById(R.id.view_evaluate_content);
        questionText = view.findViewById(R.id.tv_evaluate_question);
        tagRecycler = view.findViewById(R.id.view_recycler);
        inputCommentView = view.findViewById(R.id.view_input);
        evaluatedText = view.findViewById(R.id.tv_input_evaluated);
        submitButton = view.findViewById(R.id.tv_submit);
        submitIcon = view.findViewById(R.id.iv_submitint);
        placeHolder = view.findViewById(R.id.view_place_holder);
        commentingArea = view.findViewById(R.id.dialog_evaluate_commenting_area);
    }

    private void setupUnevaluated() {
        setupHeader();
        // After layout, posts a change that sets the commenting area's weight to 1; posting moves
        // the edit out of the layout callback so it is applied on a later pass.
        evaluateContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                evaluateContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) commentingArea.getLayoutParams();
                        params.weight = 1.0f;
                    }
                });
            }
        });
        // The editable layout offers the full tagList, while setupSubmitted shows only
        // chosenTagList.
        bindTags(contentEvaluate.tagList);
        if (!StringUtil.isEmpty(contentEvaluate.enquireText)) {
            questionText.setText(contentEvaluate.enquireText);
            questionText.setVisibility(View.VISIBLE);
        } else {
            questionText.setVisibility(View.GONE);
        }
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(this);
        // Runs before any input, so the first enabled state depends only on isSatisfied.
        updateSubmitState();
        if (!StringUtil.isEmpty(contentEvaluate.submitBtnText)) {
            submitButton.setText(contentEvaluate.submitBtnText);
        }
        // Only the value 1 shows the comment box; otherwise it stays hidden, so commentBuilder
        // stays empty and only tags or isSatisfied can enable submit.
        if (contentEvaluate.isWriteEntranceAppear == 1) {
            if (!StringUtil.isEmpty(contentEvaluate.hintText)) {
                inputCommentView.setHint(contentEvaluate.hintText);
            }
            inputCommentView.setOnContentChangeListener(this);
            inputCommentView.setVisibility(View.VISIBLE);
            // Each layout change of the input view reports the hint text to the tracker.
            inputCommentView.setLayoutChangeListener(() -> {
                trackHint();
            });
        } else {
            inputCommentView.setVisibility(View.GONE);
        }
        evaluatedText.setVisibility(View.GONE);
        placeHolder.setVisibility(View.GONE);
    }
    private void trackHint(){
        TripEndTracker.trackInput(contentEvaluate.hintText);
    }

    private void setupSubmitted() {
        setupHeader();
        // Shows only the chosen tags; the adapter gets the non-zero isEvaluated flag.
        bindTags(contentEvaluate.chosenTagList);
        submitButton.setVisibility(View.GONE);
        inputCommentView.setVisibility(View.GONE);
        questionText.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(contentEvaluate.chosenContent)) {
            evaluatedText.setText(contentEvaluate.chosenContent);
            evaluatedText.setVisibility(View.VISIBLE);
        } else {
            evaluatedText.setVisibility(View.GONE);
        }
        // Fills the space left by the hidden submit button in the read-only layout.
        placeHolder.setVisibility(View.VISIBLE);
    }

    private void setupHeader() {
        cancelButton.setOnClickListener(this);
        evaluateContentView.setStateIcon(contentEvaluate.stateEvaluate, contentEvaluate.iconUnchoseUrl);
        evaluateContentView.setExplainText(contentEvaluate.explainText);
        // Default theme color; it is replaced when stateEvaluate is 3, the same condition that
        // sets isSatisfied.
        int colorResourceId = R.color.color_FE2D21;
        if (contentEvaluate.stateEvaluate == 3) {
            colorResourceId = R.color.color_FA6528;
        }
        evaluateContentView.setThemeColor(colorResourceId);
    }

    private void bindTags(List<EvaluateTag> tagDataList) {
        if (tagDataList == null || tagDataList.isEmpty()) {
            tagRecycler.setVisibility(View.GONE);
            return;
        }
        // Lays tags out in two columns, with a matching two-column spacing decoration using the
        // _10_dp dimension.
        EvaluateGridLayoutManager layoutManager = new EvaluateGridLayoutManager(getContext(), 2);
        tagAdapter = new TagAdapter(getContext(), isEvaluated);
        tagAdapter.setData(tagDataList);
        // Routes tag toggles to onTagSelected so the submit state follows the selection.
        tagAdapter.setSelectListener(this);
        tagRecycler.setLayoutManager(layoutManager);
        tagRecycler.setAdapter(tagAdapter);
        tagRecycler.addItemDecoration(new SpaceItemDecoration(2, getResources().getDimensionPixelSize(R.dimen._10_dp)));
    }

    public void updateSubmitState() {
        // Enabled if any one condition holds. Example: unsatisfied with one tag is enabled;
        // unsatisfied with no tag and no text is disabled; satisfied is always enabled.
        submitButton.setEnabled(hasTagSelected || commentBuilder.length() > 0 || isSatisfied);
    }

    private void submitEvaluate() {
        // Ignores the call when no tag, comment or satisfied state allows a submit.
        if (!submitButton.isEnabled()) {
            return;
        }
        showLoading();
        EvaluateRequest request = new EvaluateRequest();
        // Sends the comment text, the selected tags (or an empty list when no adapter was
        // created), the order id and the evaluation state.
        request.submit(commentBuilder.toString(), tagAdapter != null ? tagAdapter.getSelectedTags() : Collections.<EvaluateTag>emptyList(), orderId, contentEvaluate.stateEvaluate, new NetCallback() {
            @Override
            public void onReceiveResponse(String services, Object object) {
                // The success callback's payload is cast to NTripDetailResponse before its errno
                // is checked.
                handleResponse(services, (NTripDetailResponse) object);
            }

            @Override
            public void onReceiveError(String services, BaseNetResponse errmsg) {
                // On a transport error it restores the button and reports the error, but shows no
                // toast and leaves the dialog open, so the user can tap submit again.
                hideLoading();
                if (errmsg != null) {
                    ErrorReporter.getInstance().reportError(TAG, "dPostFeedbackSatisfaction errno = " + errmsg.errno + ". errmsg = " + errmsg.errmsg);
                }
            }

            public void handleResponse(String services, NTripDetailResponse obj) {
                hideLoading();
                // Only errno 0 counts as success; the listener is notified before the dialog is
                // dismissed.
                if (obj != null && obj.errno == 0) {
                    if (submitListener != null) {
                        submitListener.onSubmitted();
                    }
                    if (getDialog() != null) {
                        getDialog().dismiss();
                    }
                } else {
                    // A null body or a non-zero errno shows the server's message, or a generic
                    // network string when there is no body.
                    handleError(obj);
                }
            }
        });
    }

    private void handleError(BaseNetResponse errmsg) {
        if (errmsg != null) {
            ToastService.getInstance().showToast(errmsg.errmsg);
            ErrorReporter.getInstance().reportError(TAG, "dPostFeedbackSatisfaction errno = " + errmsg.errno + ". errmsg = " + errmsg.errmsg);
        } else {
            ToastService.getInstance().showToast(R.string.driver_sdk_local_err_network);
        }
    }

    private void showLoading() {
        LoadingManager.getInstance().showLoading(getActivity(), "", false);
        // Replacing the button with the icon means a second tap cannot start a second request;
        // hideLoading swaps them back.
        submitButton.setVisibility(View.GONE);
        submitIcon.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        LoadingManager.getInstance().dismissLoading(getActivity());
        submitButton.setVisibility(View.VISIBLE);
        submitIcon.setVisibility(View.GONE);
    }

    /*************************************监听事件处理start*****************************************/
    @Override
    public void onTagSelected(EvaluateTag data, boolean isChecked) {
        // Recomputed from the adapter's full selection instead of isChecked, so unchecking the
        // last tag correctly clears the flag.
        hasTagSelected = tagAdapter.getSelectedTags().size() > 0;
        updateSubmitState();
    }

    @Override
    public void onContentChanged(CharSequence content) {
        // Clears the old text first so the builder holds only the latest content.
        commentBuilder.setLength(0);
        commentBuilder.append(content);
        updateSubmitState();
    }

    public void setSubmitListener(EvaluateCallback.OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel records a tracking event before dismissing, whether or not anything was entered.
        if (id == R.id.cancel_btn) {
            TripEndTracker.trackCancel();
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        } else if (id == R.id.tv_submit) {
            // Submit tracking runs right after the request is started and does not wait for its
            // outcome.
            submitEvaluate();
            TripEndTracker.trackSubmit(contentEvaluate.submitBtnText);
        }
    }
}
