/*
 * Two-mode search header: an address field, a city field that replaces it while a city is being
 * picked, a city label and a cancel button, all inflated from one layout. Tapping the city label
 * calls openSearch, which hides the address field, shows and focuses the city field and fires
 * onCityMode. closeSearch reverses this, empties the city field first and fires onListMode.
 * Callers attach their own text watchers, editor-action, clear and click listeners to the fields
 * through the setters, so the hosting page reacts to typing while this view only switches
 * visibility and focus.
 */
package com.sdk.address.address.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelin.driver.util.SystemServices;
import com.sdk.address.R;
import com.sdk.address.util.AddressUtil;
import com.sdk.poibase.AddressParam;

/**
 * 地址页顶部搜索栏：城市 + 地址输入框 + 取消。
 * 列表模式输入地址；点城市进入城市模式（城市输入框过滤城市列表），选完城市回到列表模式。
 */
public class AddressHeaderView extends LinearLayout {

    /**
     * Callback for mode switches: onCityMode fires at the end of openSearch and onListMode at the
     * end of closeSearch, each after the field visibilities have changed.
     */
    public interface ChangeModeListener {
        void onListMode();

        void onCityMode();
    }

    private final EditTextErasable searchAddressEdit;
    private final EditText searchCityEdit;
    private final TextView cityText;
    private final View cancelButton;
    /**
     * May stay null; both mode switches check it before calling.
     */
    private ChangeModeListener changeModeListener;
    private OnClickListener cityClickListener;

    public AddressHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.poi_one_address_header_view, this);
        searchAddressEdit = findViewById(R.id.search_address_edit);
        searchCityEdit = findViewById(R.id.search_city_edit);
        cityText = findViewById(R.id.search_city_text);
        cancelButton = findViewById(R.id.search_cancel);
        cityText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to city mode before the external listener runs, so that listener
                // already sees the city field visible and focused.
                openSearch();
                if (cityClickListener != null) {
                    cityClickListener.onClick(v);
                }
            }
        });
    }

    public void initParam(AddressParam param) {
        // Only the city label is taken from the param; a null param or target address leaves the
        // current label unchanged.
        if (param != null && param.targetAddress != null) {
            setCity(param.targetAddress.city_name);
        }
    }

    public void showKeyboard(boolean show) {
        if (show) {
            // The address field is focused first so the soft-input request that follows targets a
            // focused field.
            focusSearch();
            InputMethodManager imm = (InputMethodManager) SystemServices.getSystemService(getContext(), Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchAddressEdit, InputMethodManager.SHOW_IMPLICIT);
        } else {
            hideKeyboard();
        }
    }

    public void hideKeyboard() {
        AddressUtil.hideKeyboard(getContext(), searchAddressEdit);
    }

    public void focusSearch() {
        searchAddressEdit.requestFocus();
        // Moves the cursor to the end of any existing text instead of leaving it at the start.
        searchAddressEdit.setSelection(searchAddressEdit.length());
    }

    public void setSearchAddressEditText(String text) {
        searchAddressEdit.setText(text);
        // setText fires the address watchers added through addSearchWatcher; the cursor is then
        // put after the new text.
        searchAddressEdit.setSelection(searchAddressEdit.length());
    }

    public void setSearchAddressEditHint(String hint) {
        searchAddressEdit.setHint(hint);
    }

    public String getSearchAddressEditText() {
        return searchAddressEdit.getText().toString();
    }

    public String getSearchCityEditText() {
        return searchCityEdit.getText().toString();
    }

    public void setSearchAddressEditClearListener(EditTextErasable.OnClearListener listener) {
        // EditTextErasable calls this listener after it has already emptied the field.
        searchAddressEdit.setClearListener(listener);
    }

    public void addSearchWatcher(TextWatcher watcher) {
        searchAddressEdit.addTextChangedListener(watcher);
    }

    public void setOnSearchAddressEditActionListener(TextView.OnEditorActionListener listener) {
        searchAddressEdit.setOnEditorActionListener(listener);
    }

    public void addCityWatcher(TextWatcher watcher) {
        searchCityEdit.addTextChangedListener(watcher);
    }

    public void setCancelClickListener(OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setCityClickListener(OnClickListener listener) {
        // Stored rather than set on the label, because the label's own click handler must call
        // openSearch first and then this listener.
        this.cityClickListener = listener;
    }

    public void setChangeModeListener(ChangeModeListener listener) {
        this.changeModeListener = listener;
    }

    public void setShowSelectCity(boolean show) {
        cityText.setVisibility(show ? VISIBLE : GONE);
    }

    public void setSelectCityEnable(boolean enable) {
        cityText.setEnabled(enable);
    }

    public void setCity(String city) {
        cityText.setText(city);
    }

    /**
     * 进入城市模式：显示城市输入框
     */
    public void openSearch() {
        searchAddressEdit.setVisibility(GONE);
        searchCityEdit.setVisibility(VISIBLE);
        searchCityEdit.requestFocus();
        if (changeModeListener != null) {
            changeModeListener.onCityMode();
        }
    }

    /**
     * 回到列表模式：收起城市输入框
     */
    public void closeSearch() {
        // The field is emptied only when it has text, so city watchers are not sent a change from
        // empty to empty.
        if (!TextUtils.isEmpty(searchCityEdit.getText())) {
            searchCityEdit.setText("");
        }
        searchCityEdit.setVisibility(GONE);
        searchAddressEdit.setVisibility(VISIBLE);
        if (changeModeListener != null) {
            changeModeListener.onListMode();
        }
    }

    public void resetSearch() {
        // Emptying the address field notifies its watchers before closeSearch switches back to
        // list mode.
        searchAddressEdit.setText("");
        closeSearch();
    }
}
