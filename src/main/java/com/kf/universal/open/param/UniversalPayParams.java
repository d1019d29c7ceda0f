/*
 * Serializable holder of the order fields passed in to open the cashier; it has no logic.
 */
package com.kf.universal.open.param;

import java.io.Serializable;

/**
 * 打开收银台的参数。
 */
public class UniversalPayParams implements Serializable {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
