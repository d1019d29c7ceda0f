package com.didi.common.map.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 加载新的底图弹窗
 * 加载新的选择是否下载新地图弹窗
 */
public interface MapDialogFactory {
    /**
     * 取消
     */
    int DIALOG_CANCEL = 0;
    /**
     * 切换
     */
    int DIALOG_SWITCH = 1;
    /**
     * 提示
     */
    int DIALOG_TIP = 2;
    /**
     * 切换模式选择
     */
    int DIALOG_SWITCH_MODE = 3;
    /**
     * 检测更多地图
     */
    int DIALOG_CHECK_MORE_MAPS = 4;
    /**
     * 切换成带地图名字的版本
     */
    int DIALOG_SWITCH_NAMED_VERSION = 5;
    /**
     *切换地图版本
     */
    int DIALOG_SWITCH_MAP_VERSION = 6;
    /**
     * 地图更新
     */
    int DIALOG_MAP_UPDATE = 7;
    /**
     * 加载新的底图
     */
    int DIALOG_LOAD_NEW_BASE_MAP = 8;
    /**
     * 新的底图不全
     */
    int DIALOG_BASE_MAP_INCOMPLETE = 9;
    /**
     * 下载底图提示框
     */
    int DIALOG_DOWNLOAD_BASE_MAP = 10;
    /**
     * 底图下载地图无wifi
     */
    int DIALOG_DOWNLOAD_NO_WIFI = 11;
    /**
     * 切换成带地图名字的版本
     */
    int DIALOG_SWITCH_NAMED_MAP = 13;
    /**
     * 删除地图弹框
     */
    int DIALOG_DELETE_MAP = 14;
    /**
     * GooleMap offline update tip Dialog
     * 检测到最新离线地图
     */
    int DIALOG_OFFLINE_UPDATE_FOUND = 15;
    /**
     * 切换模式选择
     */
    int DIALOG_SELECT_MODE = 16;

    /**
     * Try to update offline data.
     */
    int DIALOG_UPDATE_OFFLINE_DATA = 17;

    /**
     * 提示框. 提示要有包年,原来的提示在4g环境下不能提示
     */
    int DIALOG_ANNUAL_PACKAGE_TIP = 18;

    /**
     * 高德：网络
     */
    int DIALOG_NETWORK = 19;


    /**
     * Ids are not contiguous: 12 is not assigned above. Check that any new constant does not reuse
     * a listed value, since the id is what createDialog and createCancelableDialog receive.
     */
    int DIALOG_CUSTOM = 20;

    /**
     * 构建dialog
     *
     * @param context 上下文
     * @return -1 需要回调处理,处理逻辑：正常情况该弹窗只允许调起一次，不允许同时创建多个唯一ID对应的弹窗，
     * 若需要再次调用该弹窗，给弹窗的按钮设置不同的回调处理就可以了
     */
    int checkDialog(Context context);

    /**
     * 更新、切换、取消 dialog
     *
     * @param activity 上下文
     * @param id       对应 dialog 的id
     * @param type     0 -> 取消, 1 -> 切换', 2 -> 提示', 3 <- 切换模式选择
     */
    Dialog createDialog(Activity activity, int id, int type);

    /**
     * 构建dialog
     *
     * @param activity 上下文
     * @param id       对应 dialog 的id
     * @param listener 取消提供的对于 dialog 执行的 cancel 事件的操作
     * @return -1 需要回调处理,处理逻辑：正常情况该弹窗只允许调起一次，不允许同时创建多个唯一ID对应的弹窗，
     * 若需要再次调用该弹窗，给弹窗的按钮设置不同的回调处理就可以了
     */
    Dialog createCancelableDialog(Activity activity, int id, int type, DialogInterface.OnCancelListener listener);


}
