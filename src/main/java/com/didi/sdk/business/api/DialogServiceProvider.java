/*
 * Declares the data and callback types of the dialog service. DialogInfo carries a dialog's texts,
 * icons, layout flags and buttons, and a DialogFactory turns it into a dialog. DialogService fills
 * the transient callback fields just before showing, so taps and notice params reach the caller.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * 弹窗服务的类型
 */
public interface DialogServiceProvider {

    /**
     * 按钮点击：按钮类型、scheme 类型、按钮 key
     */
    interface ButtonClickCallback extends Serializable {
        /**
         * Receives the tapped button's type, scheme_type and key. DialogService sets this from the
         * caller's callback, or wraps an OnClickListener in it.
         */
        void onClick(int type, int schemeType, String key);
    }

    interface OnClickListener extends Serializable {
        /**
         * When shown through DialogService.showDialog(Context, DialogInfo), dialogId is
         * System.identityHashCode of the DialogInfo, buttonId gets the button's type, and data
         * gets its key.
         */
        void onClick(int dialogId, int buttonId, String data);
    }

    /**
     * 按钮 scheme 的处理器
     */
    interface SchemeHandler {
        /**
         * DialogService hands out a handler only after init with a config. Its callback forwards
         * to that config's callback and does nothing when either is null.
         */
        Callback getCallback();

        interface Callback {
            void handleScheme(Activity activity, DialogInfo.DialogButtonInfo buttonInfo);
        }
    }

    /**
     * 按弹窗数据创建弹窗
     */
    interface DialogFactory {
        /**
         * DialogService casts the result to AbsDialogFragment, so a factory used there must build
         * one.
         */
        Object create(DialogInfo dialogInfo);
    }

    /**
     * 持有正在展示的弹窗，按钮需要时更新通知参数
     */
    interface DialogHolder {
        /**
         * DialogService's holder parses noticeParam as a JSON object into a Map and passes that
         * Map to the config's notifyDialogAction.
         */
        void updateNoticeParam(String noticeParam);
    }

    class DialogInfo implements Serializable {

        public interface CloseClickCallBack extends Serializable {
            void onClick();
        }

        public static class TrackEvent implements Serializable {
            public String id;
            public Map<String, Object> params;

            /**
             * Returns the stored map itself, so changes made through it change the event.
             */
            public Map<String, Object> getParams() {
                return params;
            }
        }

        /**
         * These fields are transient, so a serialized DialogInfo drops them. After it is read back
         * they are null and must be set again.
         */
        public transient ButtonClickCallback btnClickCallback;
        public transient CloseClickCallBack closeClickCallBack;
        public transient OnClickListener onClickListener;
        public transient DialogHolder dialogHolder;
        /**
         * Null until a button is added through the Builder, so code reading it must treat null as
         * no buttons.
         */
        public ArrayList<DialogButtonInfo> button;
        public String title;
        public String content;
        public String highColor;
        public String icon;
        public int holderIcon;
        public String mainIcon;
        public int holderMainIcon;
        public boolean cancelable;
        public String pageShowTts;
        /**
         * Boxed like the Boolean flags below, so it is null when unset, and unboxing null throws
         * NullPointerException.
         */
        public Long showTime;
        public TrackEvent pageShowEvent;
        public boolean showGradientHeader;
        public int showHeader;
        public int contentGravity;
        public int titleGravity;
        public int contentMaxLineCount;
        public Boolean isSortButton;
        public Boolean isMainIconCropToCircle;
        public Boolean hasContentUnderline;

        public static class DialogButtonInfo implements Serializable {

            public static class ExtraInfo implements Serializable {
                public Integer modeSettingSource;
                public String faceBizCode;
                public String faceSessionId;
                public String greatId;
            }

            public String text;
            public int type;
            public int scheme_type;
            public String url;
            public String key;
            public boolean is_highlight;
            public TrackEvent clickEvent;
            public String noticeParam;
            public int need_notice;
            public ExtraInfo extraInfo;

            /**
             * Only need_notice equal to 1 counts; 0, 2 or any other value means no notice.
             */
            public boolean needNotice() {
                return need_notice == 1;
            }

            public static class Builder {
                /**
                 * Every setter writes into this one instance and build returns it, so setters
                 * called after build still change the built button.
                 */
                private final DialogButtonInfo mInfo = new DialogButtonInfo();

                public Builder setText(String text) {
                    mInfo.text = text;
                    return this;
                }

                public Builder setType(int type) {
                    mInfo.type = type;
                    return this;
                }

                public Builder setSchemeType(int schemeType) {
                    mInfo.scheme_type = schemeType;
                    return this;
                }

                public Builder setHighlight(boolean highlight) {
                    mInfo.is_highlight = highlight;
                    return this;
                }

                public Builder setHighlighted(boolean highlight) {
                    return setHighlight(highlight);
                }

                public DialogButtonInfo build() {
                    return mInfo;
                }
            }
        }

        public static class Builder {
            private final DialogInfo mInfo = new DialogInfo();

            public Builder setTitle(String title) {
                mInfo.title = title;
                return this;
            }

            public Builder setContent(String content) {
                mInfo.content = content;
                return this;
            }

            public Builder addButton(DialogButtonInfo buttonInfo) {
                // The list is made on the first add, so a dialog built with no buttons keeps
                // button null.
                if (mInfo.button == null) {
                    mInfo.button = new ArrayList<>();
                }
                mInfo.button.add(buttonInfo);
                return this;
            }

            public Builder setOnClickListener(OnClickListener listener) {
                mInfo.onClickListener = listener;
                return this;
            }

            public DialogInfo build() {
                return mInfo;
            }
        }
    }
}
