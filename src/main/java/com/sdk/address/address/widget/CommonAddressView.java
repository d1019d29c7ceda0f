/*
 * Home and company entry points that keep the chosen common address for each slot and show either
 * its display name or a fixed prompt string. setHome and setCompany update the stored address and
 * the label together, so getHomeAddress and getCompanyAddress always match what is shown and
 * return null while a prompt is displayed.
 */
package com.sdk.address.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.address.R;
import com.sdk.poibase.model.common.RpcCommonPoi;

/**
 * 地址页顶部的家/公司入口：有地址时显示地址名，没有时显示"设置"提示
 */
public class CommonAddressView extends LinearLayout {
    private final TextView homeText;
    private final TextView companyText;
    private RpcCommonPoi homeAddress;
    private RpcCommonPoi companyAddress;

    public CommonAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.poi_one_address_common_address_view, this);
        homeText = findViewById(R.id.common_address_home_text);
        companyText = findViewById(R.id.common_address_company_text);
        // Both slots start with the prompt text before any address is supplied.
        setHome(null);
        setCompany(null);
    }

    public void setHomeClickListener(OnClickListener listener) {
        // The listener goes on the enclosing home item view, so the whole item is clickable, not
        // just the text.
        findViewById(R.id.common_address_home).setOnClickListener(listener);
    }

    public void setCompanyClickListener(OnClickListener listener) {
        findViewById(R.id.common_address_company).setOnClickListener(listener);
    }

    public void setHome(RpcCommonPoi poi) {
        homeAddress = poi;
        // A null poi shows the set-home prompt; otherwise the poi's display name is shown.
        homeText.setText(poi != null ? poi.displayName : getContext().getString(R.string.poi_one_address_set_home_left));
    }

    public void setCompany(RpcCommonPoi poi) {
        companyAddress = poi;
        // Same rule as setHome, with the set-company prompt.
        companyText.setText(poi != null ? poi.displayName : getContext().getString(R.string.poi_one_address_set_company_left));
    }

    public RpcCommonPoi getHomeAddress() {
        return homeAddress;
    }

    public RpcCommonPoi getCompanyAddress() {
        return companyAddress;
    }
}
