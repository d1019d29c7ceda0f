package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 麦克风权限检查的场景
 */
@IntDef
@Retention(RetentionPolicy.SOURCE)
public @interface MicPermissionScene {
}
