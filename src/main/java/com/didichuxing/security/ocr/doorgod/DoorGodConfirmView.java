/*
 * Confirmation page of the doorgod capture flow, built on BaseDetectView. Most UI updates are
 * forwarded to a ConfirmPresenter obtained in bindPresenter, and each such call does nothing until
 * one is bound. The shared static ConfirmPresenter.pageConfig decides which hint text is shown.
 * Next and negative clicks can be overridden by runnables, which resetPage clears. While
 * useResultPage holds, page-show, exit, retake and result events are tracked against the host's
 * result page info and the base handling is skipped.
 */
package com.didichuxing.security.ocr.doorgod;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.MixedInfo;
import com.didi.safety.onesdk.business.base.BaseEventCallback;
import com.didi.safety.onesdk.business.detect.BaseDetectView;
import com.didi.safety.onesdk.business.detect.ConfirmPresenter;
import com.didi.safety.onesdk.business.detect.DetectPresenter;
import com.didi.safety.onesdk.business.detect.SharedInfo;
import com.didi.safety.onesdk.util.TextUtil;
import com.didichuxing.security.ocr.OcrHost;

public class DoorGodConfirmView extends BaseDetectView implements DoorGodOperator {
    /**
     * Set only by bindPresenter when the given presenter is a ConfirmPresenter; while it is null,
     * every delegating setter does nothing.
     */
    private ConfirmPresenter presenter;
    /**
     * Click overrides set through DoorGodOperator; null means the base click handling runs.
     */
    private Runnable negativeAction;
    private Runnable nextAction;
    private FragmentActivity activity;
    private OcrHost host;

    public DoorGodConfirmView(OcrHost host,
                              FragmentActivity activity,
                              BaseEventCallback baEvent,
                              SharedInfo sharedInfoImpl) {
        super(activity, baEvent, sharedInfoImpl, host);
        // Kept because result-page tracking and the result dialog read host.getResultPageInfo().
        this.host = host;
    }

    @Override
    public void bindPresenter(DetectPresenter stateMachine) {
        super.bindPresenter(stateMachine);
        setCardHint(ConfirmPresenter.pageConfig.cardImgDesc);
        if (stateMachine instanceof ConfirmPresenter) {
            presenter = (ConfirmPresenter) stateMachine;
        }
        // In confirm mode, once the presenter is known, the card hint is pushed to it: the
        // configured description when algoModelSwitch is on, otherwise a fixed prompt.
        if (isConfirmMode()
                && presenter != null) {
            if (ConfirmPresenter.pageConfig.algoModelSwitch) {
                presenter.setCardHint(ConfirmPresenter.pageConfig.cardImgDesc);
            } else {
                presenter.setCardHint("请确认是否使用该图片");
            }
        }
    }

    @Override
    public void showConfirmPage() {
        // Only a non-empty configured hint replaces the mask hint; an empty or null value leaves
        // the current hint in place before the base page is shown.
        if (!TextUtils.isEmpty(ConfirmPresenter.pageConfig.confirmUploadPageHintWriting)) {
            setMaskHint(TextUtil.formatText(ConfirmPresenter.pageConfig.confirmUploadPageHintWriting));
        }
        super.showConfirmPage();
    }

    @Override
    public String getPageName() {
        if (useResultPage()) {
            return "resultpg";
        }
        return super.getPageName();
    }

    @Override
    protected void onPageShow() {
        if (useResultPage()) {
            // Tracks the show against the host's result page info instead of the base page-show
            // event.
            getTracker().trackPageShow(host.getResultPageInfo());
        } else {
            super.onPageShow();
        }
    }

    @Override
    protected void showExitDialog(View.OnClickListener leftListener, View.OnClickListener rightListener) {
        if (useResultPage()) {
            // The result dialog receives the host's result page info along with the same two
            // listeners.
            getDialogHelper().showResultDialog(host.getResultPageInfo(), leftListener, rightListener);
        } else {
            super.showExitDialog(leftListener, rightListener);
        }
    }

    @Override
    protected void onRetake() {
        if (useResultPage()) {
            getTracker().trackRetake();
        } else {
            super.onRetake();
        }
    }

    @Override
    protected void onResult(MixedInfo mixedInfo) {
        if (useResultPage()) {
            // The result is tracked twice, once on its own and once against the result page info,
            // and the base result handling is skipped.
            getTracker().trackResult(mixedInfo.result);
            getTracker().trackResultPage(mixedInfo.result, host.getResultPageInfo());
        } else {
            super.onResult(mixedInfo);
        }
    }

    public boolean useResultPage() {
        // True when a custom result page exists and the presenter reports ready, or when
        // getCustomResultPage is non-null. With no presenter bound, isReady is false, so only the
        // second clause can make this true.
        return (hasCustomResultPage() && isReady()) || getCustomResultPage() != null;
    }

    @Override
    protected void resetPage() {
        // Clearing both runnables restores the base next and negative click handling.
        setNextAction(null);
        setNegativeAction(null);
        if (presenter != null) {
            // Both branches reapply a card hint and call refresh, so the presenter redraws after
            // the reset.
            if (ConfirmPresenter.pageConfig.algoModelSwitch) {
                presenter.setCardHint(ConfirmPresenter.pageConfig.cardImgDesc);
                presenter.refresh();
            } else {
                presenter.setCardHint("请确认使用该图片");
                presenter.refresh();
            }
        }
    }

    @Override
    public void onNextClick() {
        // A runnable set through setNextAction takes precedence over the base click handling.
        if (nextAction != null) {
            nextAction.run();
        } else {
            super.onNextClick();
        }
    }

    @Override
    public void onNegativeClick() {
        // A runnable set through setNegativeAction takes precedence over the base handling.
        if (negativeAction != null) {
            negativeAction.run();
        } else {
            super.onNegativeClick();
        }
    }

    @Override
    public void hideCropMask() {
    }

    @Override
    public void setNextAction(Runnable nextAction) {
        this.nextAction = nextAction;
    }

    @Override
    public void setNegativeAction(Runnable callback) {
        this.negativeAction = callback;
    }

    @Override
    public boolean isReady() {
        // Without a bound presenter, the result is treated as not acceptable.
        if (presenter != null) {
            return presenter.isReady();
        }
        return false;
    }

    @Override
    public View queryExtraLayout(View containerLayout) {
        if (presenter != null) {
            return presenter.queryExtraLayout(containerLayout);
        }
        // Returns null when no presenter is bound.
        return null;
    }

    @Override
    public void setBackGone(boolean goneBack) {
        if (presenter != null) {
            presenter.setBackGone(goneBack);
        }
    }

    @Override
    public void setCardHint(String msg) {
        if (presenter != null) {
            // When algoModelSwitch is off, the passed msg is ignored and a fixed prompt is shown
            // instead.
            if (ConfirmPresenter.pageConfig.algoModelSwitch) {
                presenter.setCardHint(msg);
            } else {
                presenter.setCardHint("请确认是否使用该图片");
            }
        }
    }

    @Override
    public void setMaskHint(CharSequence msg) {
        if (presenter != null) {
            presenter.setMaskHint(msg);
        }
    }

    @Override
    public void setMaskMessage(String text) {
        if (presenter != null) {
            presenter.setMaskMessage(text);
        }
    }

    @Override
    public void setMaskTitle(String title) {
        if (presenter != null) {
            presenter.setMaskTitle(title);
        }
    }

    @Override
    public void setPositiveEnabled(boolean enabled) {
        if (presenter != null) {
            presenter.setPositiveEnabled(enabled);
        }
    }

    @Override
    public void setBackEnabled(boolean enabled) {
        if (presenter != null) {
            presenter.setBackEnabled(enabled);
        }
    }

    @Override
    public void showDialog(String text, String contentText,
                           View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // Unlike the other operations, this goes straight to the dialog helper, so it works even
        // when no presenter is bound.
        getDialogHelper().showDialog(text, contentText, leftListener, rightListener);
    }

}
