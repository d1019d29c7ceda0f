package com.didichuxing.upgrade.bean;

import java.io.Serializable;

/**
 * 升级检查的结果，随 UpgradeListener.onUpdate 交给调用方。
 */
public class UpgradeInfo implements Serializable {
}
