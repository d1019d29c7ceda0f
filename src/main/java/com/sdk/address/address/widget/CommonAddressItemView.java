/*
 * A row that shows a common address name and its address and inherits SweepView's swipe handling
 * to reveal a delete button. openDrag and closeDrag move the row by setting its horizontal scroll,
 * and isDragOpen reads that scroll back; turning the delete state off also closes the row.
 */
package com.sdk.address.address.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.sdk.address.R;
import com.sdk.poibase.model.common.RpcCommonPoi;

/**
 * 常用地址设置页的一行（家/公司）：名称 + 地址；删除状态下点击滑出删除按钮
 */
public class CommonAddressItemView extends SweepView {
    private final TextView nameText;
    private final TextView addressText;
    private final TextView deleteButton;
    /**
     * Plain flag for callers; in this class it is only read back through getDeleteState and, when
     * set to false, closes the row.
     */
    private boolean deleteState;

    public CommonAddressItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.poi_one_address_common_address_item, this);
        nameText = findViewById(R.id.common_address_item_name);
        addressText = findViewById(R.id.common_address_item_address);
        deleteButton = findViewById(R.id.common_address_item_delete);
    }

    public void setDeleteState(boolean deleteState) {
        this.deleteState = deleteState;
        if (!deleteState) {
            closeDrag();
        }
    }

    public boolean getDeleteState() {
        return deleteState;
    }

    public boolean isDragOpen() {
        // Any nonzero horizontal scroll counts as open, whether it came from openDrag or from a
        // swipe handled by SweepView.
        return getScrollX() != 0;
    }

    public void openDrag() {
        // Scrolls by the delete button's current width; before layout that width is 0, so the row
        // stays closed.
        scrollTo(deleteButton.getWidth(), 0);
    }

    public void closeDrag() {
        scrollTo(0, 0);
    }

    public void setDeleteClickListener(OnClickListener listener) {
        deleteButton.setOnClickListener(listener);
    }

    public void resetView() {
        closeDrag();
    }

    /**
     * @param isDefault true 时显示的是"设置地址"提示，不是已保存的地址
     */
    public void setAddress(RpcCommonPoi poi, boolean isDefault) {
        nameText.setText(poi.name);
        addressText.setText(poi.displayName);
        // For the default prompt the address text is disabled, which lets its state-based styling
        // set a prompt apart from a saved address.
        addressText.setEnabled(!isDefault);
    }
}
