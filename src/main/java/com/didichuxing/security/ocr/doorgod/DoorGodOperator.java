package com.didichuxing.security.ocr.doorgod;

import android.view.View;

/**
 * Hooks a host uses to drive the confirm page. In DoorGodConfirmView, calls take effect only once
 * a ConfirmPresenter is bound. Passing null actions restores default handling.
 */
public interface DoorGodOperator {
    /**
     * 隐藏裁边遮罩层
     */
    void hideCropMask();

    /**
     * 动态设置取消操作，为null时执行默认处理。
     *
     * @param callback 取消操作
     */
    void setNegativeAction(Runnable callback);

    /**
     * 动态设置【下一步】按钮的Click事件，为null时执行默认处理。
     *
     * @param nextAction 动态【下一步】按钮的Click事件
     */
    void setNextAction(Runnable nextAction);

    /**
     * 动态设置【下一步】按钮的状态，是否可点击。
     *
     * @param enabled 【下一步】按钮的状态，true:可点击;false:不可点击
     */
    void setPositiveEnabled(boolean enabled);

    /**
     * 动态设置【返回】按钮的状态，是否可点击。
     *
     * @param enabled 【返回】按钮的状态，true:可点击;false:不可点击
     */
    void setBackEnabled(boolean enabled);

    /**
     * 隐藏【返回】按钮
     *
     * @param goneBack 是否隐藏
     */
    void setBackGone(boolean goneBack);

    /**
     * 设置遮罩层的蒙层提示语文本
     *
     * @param msg 遮罩层的蒙层提示语文本
     */
    void setMaskHint(CharSequence msg);

    /**
     * 设置遮罩层的提示语文本
     *
     * @param msg 遮罩层的提示语文本
     */
    void setMaskMessage(String msg);

    /**
     * 设置遮罩层的大标题提示语文本
     *
     * @param title 遮罩层的大标题提示语文本
     */
    void setMaskTitle(String title);

    /**
     * 设置图片的提示语文本
     *
     * @param msg 图片的提示语文本
     */
    void setCardHint(String msg);

    /**
     * 展示带取消/确认操作的Dialog。
     *
     * @param title Dialog的标题
     * @param msg Dialog的内容
     * @param tvCancelClickListener 【取消】的点击监听
     * @param tvOkClickListener 【确认】的点击监听
     */
    void showDialog(String title, String msg, View.OnClickListener tvCancelClickListener, View.OnClickListener tvOkClickListener);

    /**
     * 查询额外的布局。
     *
     * @param containerLayout 已包含的布局
     */
    View queryExtraLayout(View containerLayout);

    /**
     * 查询识别结果的合格性。
     *
     * @return 合格性状态，true:合格;false:不合格
     */
    boolean isReady();
}
