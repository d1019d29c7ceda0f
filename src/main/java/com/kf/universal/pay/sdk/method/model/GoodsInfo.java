/*
 * Serializable description of one add-on item offered in the cashier, with display texts, icon and
 * link, prices kept as strings, and a selection flag.
 */
package com.kf.universal.pay.sdk.method.model;

import java.io.Serializable;

/**
 * 收银台里可随单购买的商品（省钱卡、会员卡）。
 */
public class GoodsInfo implements Serializable {
    public String goodsId;
    public String title;
    public String goodsName;
    public String goodsDesc;
    public String goodsIcon;
    public String goodsUrl;
    public String price;
    public String originPrice;
    public String priceTitle;
    /** 1 已选中 */
    public int selected;
}
