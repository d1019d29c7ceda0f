/*
 * Runs the screen where the user picks a pickup, destination, home or company address, driven by
 * the AddressParam read from the launching intent. onCreate wires a header search bar, a list with
 * a common-address header, progress and empty views and a city-list fragment, then registers the
 * screen in AddressCache and with the presenter under its hashCode. Search text is debounced
 * through a Handler into AddressPresenter.search or loadDefault, and the presenter answers through
 * the AddressView callbacks, which switch between the list, progress, empty and city panels. The
 * param object is shared and changed in place by both sides. Picking an address sets the activity
 * result, optionally broadcasts it locally, and finishes.
 */
package com.sdk.address.address.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.apollo.sdk.ApolloExperiment;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.sdk.address.AddressCache;
import com.sdk.address.AddressManager;
import com.sdk.address.CityCallback;
import com.sdk.address.R;
import com.sdk.address.address.AddressException;
import com.sdk.address.address.AddressResult;
import com.sdk.address.address.AddressTrack;
import com.sdk.address.address.DidiAddressTheme;
import com.sdk.address.address.presenter.AddressPresenter;
import com.sdk.address.address.presenter.AddressPresenterImpl;
import com.sdk.address.address.widget.AddressHeaderView;
import com.sdk.address.address.widget.CommonAddressView;
import com.sdk.address.address.widget.EditTextErasable;
import com.sdk.address.city.view.CityFragment;
import com.sdk.address.report.ReportPoiActivity;
import com.sdk.address.fastframe.BaseActivity;
import com.sdk.address.fastframe.EmptyUtils;
import com.sdk.address.util.AddAddressUtil;
import com.sdk.address.util.AddressParamChecker;
import com.sdk.address.util.CityNameUtil;
import com.sdk.address.util.ConfigUtil;
import com.sdk.address.util.DensityUtils;
import com.sdk.address.util.LogUtil;
import com.sdk.address.util.PoiConverter;
import com.sdk.address.widget.EmptyView;
import com.sdk.address.widget.TouchListView;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;
import com.sdk.poibase.model.recsug.TipsInfo;

import java.util.ArrayList;

/**
 * 地址选择pickup/destination
 *
 */
public class AddressActivity extends BaseActivity implements AddressView {

    /**
     * Request codes for the nested picker started from the home or company entry; onActivityResult
     * uses them to decide which common address the returned POI becomes.
     */
    public static final int REQUEST_HOME = 10;
    public static final int REQUEST_COMPANY = 11;

    /**
     * Intent extra holding a precomputed RpcRecSug; when it is present and the city fields are
     * valid, its list is shown at once instead of closing the search bar.
     */
    public static final String REC_SUG_RESULT = "rec_sug_result";

    public RpcCity selectedCity;

    private AddressHeaderView headerView = null;
    private ViewGroup contentLayout = null;
    // 正常布局整个容器
    private TouchListView listView = null;
    /**
     * Replaced by a new instance on every showRecList call, so any code holding an older adapter
     * no longer drives the list.
     */
    private AddressAdapter adapter = null;

    // 常用地址（有）
    private ViewGroup commonAddressLayout = null;
    // 常用地址（无）
    private ViewGroup commonAddressEmptyLayout = null;

    // 常用地址（有）
    private CommonAddressView commonAddressView = null;
    // 常用地址（无）
    private CommonAddressView commonAddressViewEmpty = null;


    /**
     * Tips strip inside the list header; setTipsVisible and showTips leave it hidden whenever a
     * host header view was attached.
     */
    private ViewGroup tipsLayout = null;
    private TextView tipsText = null;
    private View tipsLine = null;

    /**
     * The progress layout, the empty view, the list and the city list mostly take turns: each show
     * method hides the others before revealing its own.
     */
    private ViewGroup progressLayout = null;
    private EmptyView emptyView = null;

    private ViewGroup cityListLayout = null;
    private CityFragment cityFragment = null;

    private DidiAddressTheme theme = null;
    private RpcRecSug.SugInfo recSugInfo;
    /**
     * Shared mutable state: the presenter receives this same object, and query, city_id,
     * targetAddress and isCrossCity are rewritten in place by this class.
     */
    private AddressParam param = null;

    /**
     * recPoiList is filled only by showPoiList for recommendation results, and search(false, ...)
     * replays it without a new request.
     */
    private ArrayList<RpcPoi> recPoiList = null;
    private ArrayList<RpcPoi> poiList = null;

    /**
     * Cached so search(false, ...) can reapply them and removeCommonPoi can match by reference.
     */
    private RpcCommonPoi homeAddress = null;
    private RpcCommonPoi companyAddress = null;

    private AddressPresenter presenter = null;
    /**
     * While true, hideCityList does nothing, so list-oriented callbacks cannot close the panel
     * while the user is typing a city name.
     */
    private boolean keepCityList = false;//是否保持显示城市列表，用于输入城市搜索时不让其隐藏

    /**
     * 接入方设置的头部View
     */
    private View headerExtraView = null;

    //start 地址气泡相关
    private View googlePowerFooterView;//google气泡
    /**
     * Footers inflated once and reused; they are removed and re-added as results change.
     */
    private View needReportView;//地址错误上报气泡

    private View mapEntranceView;//地址在地图中选择气泡
    //end 地址气泡相关

    boolean recEnabled = true;

    /**
     * Set by the item click listener and copied into the AddressResult and the selection
     * broadcast.
     */
    private boolean isRec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        RpcRecSug recResult = null;
        // Without an intent, param stays null and the page finishes right after the layout is set.
        if (intent != null) {//先判断intent有没有，有的话继续解析数据
            param = (AddressParam) intent.getSerializableExtra("ExtraAddressParam");

            if (param != null) {
                // When current and target are the same object, the target is replaced by a copy,
                // because setCity later writes into targetAddress and would otherwise also change
                // currentAddress.
                if (param.currentAddress == param.targetAddress && param.currentAddress != null) {
                    param.targetAddress = param.currentAddress.copy();
                }

                // A zero fontScale means no override. Otherwise the configuration is rebuilt from
                // defaults with only the given scale, and the activity resources are updated with
                // it before the layout is inflated.
                if (param.fontScale != 0.0F) {//不为0进来
                    Resources res = super.getResources();
                    Configuration conf = new Configuration();
                    conf.setToDefaults();
                    conf.fontScale = param.fontScale;
                    res.updateConfiguration(conf, res.getDisplayMetrics());
                }
            }

            theme = (DidiAddressTheme) intent.getSerializableExtra("extraTheme");
            recResult = (RpcRecSug) intent.getSerializableExtra(REC_SUG_RESULT);
        }

        setContentView(R.layout.poi_one_address_activity_address);
        // A remote toggle can override the debounce delay; if the toggle, its experiment or the
        // parameter is missing, searchDelay keeps its 499 ms default.
        ApolloToggle toggle = ApolloSdk.getToggle("poi_selector_android");
        if (toggle != null && toggle.isAllow()) {//开关开启时读取实验参数

            // AB 实验：搜索文字改变后发起请求的间隔
            ApolloExperiment experiment = toggle.getExperiment();//实验组
            if (experiment != null) {
                searchDelay = (int) experiment.getParam("text_search_search_interval", searchDelay);
            }
        }

        setToolbarVisibility(View.GONE);

        if (param == null) {//页面参数为空
            super.finish();
            return;
        }

        // Registers this screen in AddressCache keyed by hashCode. The host header view, map
        // overlay and city callback are looked up later with the same key, and onDestroy
        // unregisters it.
        AddressCache.getInstance().register(hashCode());

        ImageButton back = (ImageButton) findViewById(R.id.address_activity_back_button);
        backButton = back;
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressActivity.this.finish();
            }
        });

        // The presenter receives this activity as its view and reports back through the
        // AddressView methods below; attach binds it to the same hashCode key.
        presenter = new AddressPresenterImpl(param.isGlobalRequest, this, this);//数据加载器，设置回调this
        presenter.attach(hashCode());

        headerView = (AddressHeaderView) findViewById(R.id.header_view_title);
        headerView.showKeyboard(param.showKeyboard);
        headerView.setSearchAddressEditText(param.query);


        String hint;
        // A host-supplied hint wins; otherwise the param derives a default hint.
        if (!TextUtils.isEmpty(param.searchHint)) {
            hint = param.searchHint;
        } else {//不设置走这
            hint = param.getDefaultHint(this);
        }
        headerView.setSearchAddressEditHint(hint);//提示语，搜点

        headerView.setSearchAddressEditClearListener(new EditTextErasable.OnClearListener() {
            @Override
            public void onClear() {
                // Clearing the field also clears param.query, so a later loadContentView or
                // recreation does not restore the erased text.
                param.query = "";
                AddressTrack.trackClear(AddressActivity.this.param);
            }
        });

        headerView.setShowSelectCity(param.showSelectCity);
        headerView.initParam(param);
        // The header shows the target address city, since setCity later updates targetAddress
        // rather than currentAddress.
        if (param.targetAddress != null) {
            headerView.setCity(CityNameUtil.getCityName(this, param.targetAddress.city_name));//页面的城市名，以目的地为准
        }

        //是否使用选择城市UI
        headerView.setSelectCityEnable(param.canSelectCity);

        headerView.addSearchWatcher(searchWatcher);//搜索回调
        headerView.setOnSearchAddressEditActionListener(editorActionListener);//键盘搜索回调
        headerView.addCityWatcher(cityWatcher);//城市输入框回调
        headerView.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressTrack.trackCancel(param, headerView.getSearchAddressEditText());
                finish();
            }
        });
        //切换列表和城市列表
        headerView.setChangeModeListener(new AddressHeaderView.ChangeModeListener() {
            @Override
            public void onListMode() {
                keepCityList = false;
                hideCityList();
                // Going back to list mode re-runs the search with whatever text is in the search
                // field.
                search(true, headerView.getSearchAddressEditText(), false);//推进列表
            }

            @Override
            public void onCityMode() {
                keepCityList = true;
                showCityList();//推进城市列表
            }
        });

        headerView.setCityClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressTrack.trackCityClick(param, headerView.getSearchAddressEditText());
            }
        });

        contentLayout = (ViewGroup) findViewById(R.id.layout_content);

        if (theme != null) {
            contentLayout.setBackgroundColor(theme.defaultBackgroundColor);
        }

        //结果页面容器区
        googlePowerFooterView = LayoutInflater.from(this).inflate(R.layout.one_address_address_power_by_google_view, listView, false);
        needReportView = LayoutInflater.from(this).inflate(R.layout.poi_one_address_need_report, listView, false);
        needReportView.setOnClickListener(new AddressActivityClosure7(this));
        mapEntranceView = LayoutInflater.from(this).inflate(R.layout.poi_one_address_map_select_entrance, listView, false);

        listView = (TouchListView) findViewById(R.id.list_content);
        // The list header carries the common-address block and the tips strip.
        // commonAddressEmptyLayout is a separate copy that lives in the empty screen.
        ViewGroup listHeaderView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.poi_one_address_address_list_header_view, listView, false);
        commonAddressLayout = (ViewGroup) listHeaderView.findViewById(R.id.layout_common_address_header);
        commonAddressEmptyLayout = (ViewGroup) findViewById(R.id.layout_common_address_header_in_empty);
        tipsLayout = (ViewGroup) listHeaderView.findViewById(R.id.layout_tips);
        tipsText = (TextView) listHeaderView.findViewById(R.id.sug_tips);
        tipsLine = listHeaderView.findViewById(R.id.sug_tips_line);



        //尝试加入头部View
        headerExtraView = AddressCache.getInstance().getHeaderView(hashCode());
        // A host view is attached only if it has no parent, since a view can belong to one parent
        // at a time. It stays hidden until setHeaderExtraVisible runs after results arrive.
        if (headerExtraView != null && headerExtraView.getParent() == null) {
            headerExtraView.setVisibility(View.GONE);//这里先隐藏，当网络请求回调后处理是否显示
            listHeaderView.addView(headerExtraView, 0);
        }
        //首页常用地址区
        commonAddressView = (CommonAddressView) listHeaderView.findViewById(R.id.common_address_header);
        commonAddressView.setHomeClickListener(homeClickListener);
        commonAddressView.setCompanyClickListener(companyClickListener);

        //空页面常用地址
        commonAddressViewEmpty = (CommonAddressView) findViewById(R.id.common_address_header_in_empty);
        commonAddressViewEmpty.setHomeClickListener(homeClickListener);
        commonAddressViewEmpty.setCompanyClickListener(companyClickListener);

        setCommonHeaderVisible(false);//默认都先不显示
        setTipsVisible(false);

        // The header is added before the adapter is set on the list.
        listView.addHeaderView(listHeaderView);//给首页添加一个头部

        adapter = new AddressAdapter(this);//设置列表适配器，用adapter处理
        adapter.setItemClickListener(itemClickListener);
        adapter.setPoiClickListener(poiClickListener);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(adapter);

        progressLayout = (ViewGroup) findViewById(R.id.layout_progress);


        //全是error组件
        emptyView = (EmptyView) findViewById(R.id.empty_view_error);
        //出错后重试
        emptyView.setEmptyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(true, headerView.getSearchAddressEditText(), false);//重新搜索
            }
        });

        emptyView.setEmptyAddressListener(new EmptyView.EmptyAddressListener() {
            @Override
            public void onAddAddress() {
            }

            @Override
            public void onSelectAddress(Object o) {
                // A POI picked from the empty view is returned with address type 1.
                onAddressSelected(1, (RpcPoi) o);
            }
        });

        cityListLayout = (ViewGroup) findViewById(R.id.layout_city_list);

        // The fragment is configured here but only attached when showCityList commits a replace
        // transaction.
        cityFragment = new CityFragment();//城市列表Fragment
        cityFragment.setProductId(param.productid);//设置对应的产品线
        cityFragment.setFirstClassCity(param.showAllCity);
        cityFragment.setGatherHotCity(false);
        cityFragment.setShowCityIndexControlView(param.isShowCityIndexControlView);//是否显示城市字母索引控件
        cityFragment.setAccessKeyId(param.accessKeyId);

        if (param.currentAddress != null) {
            cityFragment.setCity(param.currentAddress.toCity());//高亮当前城市
        }

        //城市选择回调
        cityFragment.setCitySelectedListener(new CityFragment.CitySelectedListener() {
            @Override
            public void onCitySelected(RpcCity city) {//返回最新的city
                //打点用
                AddressTrack.trackCitySelect(param, city,
                        headerView.getSearchAddressEditText(), headerView.getSearchCityEditText());

                if (city != null) {
                    CityCallback callback = AddressCache.getInstance().getCityCallback(AddressActivity.this.hashCode());
                    if (callback != null) {
                        callback.onCitySelected(city);
                    }
                    AddressActivity.this.setCity(city);
                }

                //关闭搜索
                headerView.closeSearch();
            }
        });

        //延时搜索
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == searchWhat) {
                    String query = (String) msg.obj;
                    search(true, query, false);
                }
            }
        };

        // Reacts only to the logout action. It unregisters itself and nulls the field, so
        // onDestroy does not unregister it a second time, then lets the presenter handle the
        // logout with the current param.
        logoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null
                        || !"sdk_address_logout_broadcast_action".equals(intent
                        .getAction())) {
                    return;
                }

                LocalBroadcastManager.getInstance(
                        AddressActivity.this).unregisterReceiver(this);
                logoutReceiver = null;

                presenter.onLogout(param);
            }
        };
        //注册登出广播
        LocalBroadcastManager.getInstance(this).registerReceiver(
                logoutReceiver,
                new IntentFilter("sdk_address_logout_broadcast_action"));


        //城市参数无效时打开搜索，否则展示列表
        if (param.city_id < 1
                || param.targetAddress == null
                || param.targetAddress.city_id < 1) {
            headerView.openSearch();
        } else {
            //上个页面传入的推荐结果
            if (recResult != null) {

                // A recommendation result passed in by the previous page is displayed without a
                // network request.
                showRecList(true, recSugInfo, recResult.rec_poi_list);
            } else {

                //否则则关闭头部查询栏
                headerView.closeSearch();
            }

            AddressTrack.trackShow(param);//页面展示埋点
        }



    }

    /**
     * Keeps the overlay in step with AddressCache. A null cached view removes the current overlay,
     * a different view replaces it, and the same view leaves it in place. A newly added overlay
     * fills list_container and starts hidden, and showNoResult later reveals it.
     */
    private void updateMapOverlay() {
        View overlay = AddressCache.getInstance().getMapView(hashCode());
        RelativeLayout parentView = (RelativeLayout) findViewById(R.id.list_container);

        if (overlay == null) {
            if (mapOverlayView != null) {
                parentView.removeView(mapOverlayView);
                mapOverlayView = null;
            }
        } else if (!overlay.equals(mapOverlayView)) {
            if (mapOverlayView != null) {
                parentView.removeView(mapOverlayView);
            }

            mapOverlayView = overlay;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            parentView.addView(mapOverlayView, params);
            mapOverlayView.setVisibility(View.GONE);//先隐藏
        }

        AddressTrack.trackShow(param);//页面展示埋点
    }


    @Override
    public void loadContentView(Bundle savedInstanceState) {//开始加载内容
        // On a fresh start (no saved state) a real request is made with the initial query. After
        // recreation, cached lists and common addresses are replayed instead. The query is
        // consumed once and then nulled.
        search(savedInstanceState == null, param.query, false);
        param.query = null;
    }

    /**
     * With getInitCommonAddr true the query is trimmed: empty or whitespace-only text such as "  "
     * loads the default list, and anything else goes to presenter.search with bResearch, which the
     * keyboard search key sets to true. With it false, only cached data is redrawn.
     */
    private void search(boolean getInitCommonAddr, final String query, boolean bResearch) {//查询地址
        if (getInitCommonAddr) {
            String str = (query == null) ? null : query.trim();

            // Footers are dropped before each request so the presenter's answer decides again
            // whether they appear.
            removeGoogleFooter("");//查询前先重置
            removeNeedReportFooter(false);//查询前先重置

            if (TextUtils.isEmpty(str)) {//输入为空展示默认

                presenter.loadDefault(param);//初始化展示默认

            } else {

                presenter.search(param, str, bResearch);
            }
        } else {
            showRecList(true, recSugInfo, recPoiList);

            setHome(homeAddress);
            setCompany(companyAddress);

        }
    }

    //显示结果情况
    @Override
    public void showRecList(boolean recEnabled, RpcRecSug.SugInfo recSugInfo, ArrayList<RpcPoi> list) {
        // Each call builds a fresh adapter with the same listeners and sets it on the list, rather
        // than updating the existing one.
        this.recEnabled = recEnabled;
        setHeaderExtraVisible(recEnabled);
        poiList = list;
        showContentView();

        adapter = new AddressAdapter(this);
        adapter.setItemClickListener(itemClickListener);
        adapter.setPoiClickListener(poiClickListener);
        adapter.update(recEnabled, list, recSugInfo);

        listView.setAdapter(adapter);
        listView.setOnScrollListener(adapter);
        // 起终点跨城且可选择城市时，打开搜索
        if ((param != null) && ((param.addressType == 1)
                || (param.addressType == 2))
                && param.isCrossCity
                && param.canSelectCity) {
            param.isCrossCity = false;
            headerView.openSearch();
        }
    }

    @Override
    public void showContentView() {
        progressLayout.setVisibility(View.GONE);

        if (mapOverlayView != null) {
            mapOverlayView.setVisibility(View.GONE);
        }

        emptyView.setVisibility(View.GONE);
        // hideCityList respects keepCityList, so an open city panel can stay visible while the
        // list is shown underneath.
        hideCityList();
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCommonHeaderVisible(boolean visible) {
        commonAddressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        commonAddressEmptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setHeaderExtraVisible(boolean visible) {
        if (headerExtraView != null) {
            headerExtraView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setTipsVisible(boolean visible) {
        // The tips strip can appear only when no host header view exists, because both occupy the
        // top of the list header.
        tipsLayout.setVisibility(visible && headerExtraView == null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateOperationStatus(int leftDrawableId) {
        if (param != null && param.searchOperationStatusCallback != null) {
            // y is the screen position of the header's bottom edge, with 36dp as a fallback when
            // there is no header. For example, a header at screen y 72 px with height 120 px gives
            // y = 192.
            int y = DensityUtils.dp2px(this, 36.0F);
            if (headerView != null) {
                int[] location1 = new int[2];
                headerView.getLocationOnScreen(location1);
                y = location1[1] + headerView.getHeight();
            }
            param.searchOperationStatusCallback.onStatusChange(leftDrawableId, y, this);
        }
    }

    @Override
    public void showTips(TipsInfo tipsInfo) {//地址列表前的提示文字
        if (tipsText != null && headerExtraView == null) {
            // Null tips or empty content hide both the text and its divider; otherwise text and
            // colours come from the TipsInfo strings.
            if (tipsInfo == null || TextUtils.isEmpty(tipsInfo.content)) {
                tipsLine.setVisibility(View.GONE);
                tipsText.setVisibility(View.GONE);
            } else {
                tipsText.setText(tipsInfo.content);
                tipsText.setTextColor(Color.parseColor(tipsInfo.content_color));
                tipsLayout.setBackgroundColor(Color.parseColor(tipsInfo.background_color));
                tipsLine.setVisibility(View.VISIBLE);
                tipsText.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void setHome(RpcCommonPoi poi) {
        // The cached value is written even when it is null, so search(false, ...) and
        // removeCommonPoi see the cleared state.
        this.homeAddress = poi;

        if (commonAddressView != null) {
            commonAddressView.setHome(poi);
        }

        if (commonAddressViewEmpty != null) {
            commonAddressViewEmpty.setHome(poi);
        }
    }

    @Override
    public void setCompany(RpcCommonPoi poi) {
        this.companyAddress = poi;

        if (commonAddressView != null) {
            commonAddressView.setCompany(poi);
        }

        if (commonAddressViewEmpty != null) {
            commonAddressViewEmpty.setCompany(poi);
        }
    }

    @Override
    public void showCityList() {//显示城市列表
        cityListLayout.setVisibility(View.VISIBLE);

        // Address types 3 and 4 are the home and company pickers opened by the listeners below.
        // They show an unfiltered list with hot cities gathered; other types filter by product and
        // by param.getCities when that is non-empty.
        if (param != null && (param.addressType == 3
                || param.addressType == 4)) {
            cityFragment.setProductId(-1);
            cityFragment.setGatherHotCity(true);
            cityFragment.setCities(null);
        } else {
            cityFragment.setProductId(param.productid);
            cityFragment.setGatherHotCity(false);
            if (!EmptyUtils.isEmpty(param.getCities())) {//外部传参
                cityFragment.setCities(param.getCities());
            }

        }
        FragmentManager fm = getSupportFragmentManager();
        // The transaction is committed only if the FragmentManager has not saved state, because
        // commit after state is saved throws.
        if (!fm.isStateSaved() && cityFragment != null) {
            fm.beginTransaction().replace(R.id.layout_city_list, cityFragment).commit();
        }
    }

    @Override
    public void hideCityList() {
        // While keepCityList is set, every caller leaves the city panel as it is.
        if (keepCityList) {
            return;
        }

        cityListLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(boolean retry, final String error, boolean closeRec) {//展示错误信息
        progressLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        hideCityList();

        emptyView.setVisibility(View.VISIBLE);
        // closeRec shows the common-address block inside the empty screen. The add-address button
        // appears only for a retryable error when AddAddressUtil allows it.
        commonAddressEmptyLayout.setVisibility(closeRec ? View.VISIBLE : View.GONE);
        emptyView.setErrorText(error);
        showToastError(error);

        //1.当重试为默认地址搜索时，显示添加地址按钮；
        //2.当重试为其他搜索时，不显示添加地址按钮
        emptyView.setAddAddressVisable(retry && AddAddressUtil.canAddAddress(param));
    }

    @Override
    public void showNoResult() {

        progressLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        hideCityList();

        // A map overlay from AddressCache takes priority over the empty view. Without one, the
        // empty view appears, and for destination pickers (type 2) a map-pick entrance is added
        // when the "noresult_switch" config, whose default is
        // param.isDispalyDestinationMapEntrance, is true and the request is not global.
        updateMapOverlay();
        commonAddressEmptyLayout.setVisibility(View.GONE);

        if (mapOverlayView != null) {
            mapOverlayView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setErrorText(getResources()
                    .getText(R.string.poi_one_address_error_search_change_keyword));

            emptyView.setAddAddressVisable(AddAddressUtil.canAddAddress(param));
            boolean isDisplayDestinationMapEntrance = param.addressType == 2 && ConfigUtil.getBoolean("noresult_switch", param.isDispalyDestinationMapEntrance) && !param.isGlobalRequest;
            if (isDisplayDestinationMapEntrance) {
                emptyView.setSelectEndInMapEntranceVisible(true);

                emptyView.setMapSelectEntranceListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        trackEvent("no_sug_map_choose_t");
                    }
                });
            }
        }
    }

    @Override
    public void showLoading() {
        if (mapOverlayView != null) {
            mapOverlayView.setVisibility(View.GONE);
        }

        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        hideCityList();
        progressLayout.setVisibility(View.VISIBLE);
    }

    private void scheduleSearch(String query) {//延时发起搜索，连续输入时只保留最后一次
        // Debounce: every keystroke cancels the pending message and posts a new one. Typing "a"
        // and then "ab" 200 ms apart searches only "ab", searchDelay ms after the last change,
        // while param.query is updated at once.
        param.query = query;

        handler.removeMessages(searchWhat);
        Message msg = Message.obtain();
        msg.obj = query;
        msg.what = searchWhat;
        handler.sendMessageDelayed(msg, searchDelay);
    }

    public void resetSearch() {
        if (headerView != null) {
            headerView.resetSearch();
        }
    }

    /**
     * 地址选中，返回结果并关闭页面
     * @param addressType
     * @param poi
     */
    @Override
    public void onAddressSelected(int addressType, RpcPoi poi) {
        // The presenter hears of the pick before the result is set. The local broadcast is sent
        // only when the param carries a managerCallback, and the screen closes in every case.
        presenter.onAddressPicked(param, poi);

        Intent intent = new Intent();
        AddressResult addressResult = new AddressResult();

        addressResult.type = addressType;//参数带进来
        addressResult.address = poi;
        addressResult.isRec = isRec;

        intent.putExtra("ExtraAddressResult", addressResult);
        setResult(RESULT_OK, intent);

        if (param != null) {
            if (param.managerCallback != null) {
                intent = new Intent();
                intent.setAction("sdk_address_address_selected_action");
                intent.putExtra("code", RESULT_OK);
                intent.putExtra("addressType", addressType);
                intent.putExtra("addr", poi);
                intent.putExtra("rec", isRec);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        }

        finish();
    }

    @Override
    public void requestLocate() {
        // Delegates to the host callback with the current position, only when both the callback
        // and currentAddress exist.
        if (param != null && param.managerCallback != null && param.currentAddress != null) {
            param.managerCallback.onRequestLocation(this,
                    param.currentAddress.lat, param.currentAddress.lng, getPackageName());
        }
    }

    @Override
    public void setCity(RpcCity city) {//这里设置城市
        if (city != null) {
            // The new city overwrites both the top-level city_id and the target address's name, id
            // and coordinates, so later searches are centred on it.
            if (param.targetAddress == null) {//默认值目的
                param.targetAddress = new RpcPoiBaseInfo();
            }

            //更新city_id，lat/lng以新city为准
            param.city_id = city.cityId;
            param.targetAddress.city_name = CityNameUtil.getCityName(this, city.name);
            param.targetAddress.city_id = city.cityId;
            param.targetAddress.lat = city.lat;
            param.targetAddress.lng = city.lng;
        }
        headerView.setCity(param.targetAddress.city_name);
    }


    @Override
    public void removeGoogleFooter(final String query) {
        listView.removeFooterView(googlePowerFooterView);
    }

    @Override
    public void removeMapFooter(boolean closeRec) {
        listView.removeFooterView(mapEntranceView);
    }

    @Override
    public void removeNeedReportFooter(boolean closeRec) {
        listView.removeFooterView(needReportView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from the nested home or company picker are converted to a common POI, labelled
        // with the localized name, and given type 4 for company or 3 for home, the same split that
        // showCommonPoi uses. The host's commonAddressCallback is then told the data changed.
        if (data != null && RESULT_OK == resultCode) {
            AddressResult addressResult = (AddressResult) data
                    .getSerializableExtra("ExtraAddressResult");
            if (REQUEST_COMPANY == requestCode) {
                RpcCommonPoi poi = PoiConverter.toCommonPoi(addressResult.address);
                poi.name = getString(R.string.poi_one_address_company);
                poi.type = 4;
                setCompany(poi);

                if (param.commonAddressCallback != null) {
                    param.commonAddressCallback.onChanged();
                }
            } else if (REQUEST_HOME == requestCode) {
                RpcCommonPoi poi = PoiConverter.toCommonPoi(addressResult.address);
                poi.name = getString(R.string.poi_one_address_home);
                poi.type = 3;
                setHome(poi);

                if (param.commonAddressCallback != null) {
                    param.commonAddressCallback.onChanged();
                }
            }

        }
    }

    @Override
    public void finish() {
        // Every exit path, including the back and cancel buttons, goes through here, so the
        // bottom-out animation always plays.
        super.finish();
        overridePendingTransition(0, R.anim.poi_one_address_bottom_out);
    }

    @Override
    public void onDestroy() {
        // The logout receiver is null if it already fired, so it is unregistered here only when
        // still active.
        if (logoutReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
            logoutReceiver = null;
        }

        if (mapOverlayView != null) {
            RelativeLayout parentView = (RelativeLayout) findViewById(R.id.list_container);
            parentView.removeView(mapOverlayView);
            mapOverlayView = null;
        }
        // Unregisters from AddressCache with the same hashCode key used in onCreate, before
        // super.onDestroy runs.
        AddressCache.getInstance().unregister(hashCode());
        super.onDestroy();
    }

    private View mapOverlayView;
    /**
     * Debounce delay in milliseconds, which the remote experiment in onCreate may override.
     */
    private int searchDelay = 499;
    private final int searchWhat = 12;
    private ImageButton backButton = null;
    private Handler handler;


    private BroadcastReceiver logoutReceiver;



    /**
     * 家地址点击监听
     */
    private View.OnClickListener homeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (TextUtils.isEmpty(param.getUserInfoCallback.getUid())) {
                requestLocate();
                return;
            }

            RpcCommonPoi address = commonAddressView.getHomeAddress();
            if (address != null) {
                if (address != null) {
                    AddressTrack.trackHome(param, address);
                }
                onAddressSelected(2, PoiConverter.toPoi(address));
            } else {
                AddressParam p = param.copy();
                p.hideHomeCompany = true;
                p.addressType = 3;

                try {
                    p.searchTextCallback = null;
                    AddressManager.getInstance(AddressActivity.this).startAddress(AddressActivity.this, p, REQUEST_HOME, false);
                } catch (AddressException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    /**
     * Mirrors the home listener: a saved company is returned with type 3, and otherwise a nested
     * picker with type 4 opens under REQUEST_COMPANY.
     */
    private View.OnClickListener companyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (TextUtils.isEmpty(param.getUserInfoCallback.getUid())) {
                requestLocate();
                return;
            }

            RpcCommonPoi address = commonAddressView.getCompanyAddress();
            if (address != null) {
                if (address != null) {
                    AddressTrack.trackCompany(param, address);
                }
                onAddressSelected(3, PoiConverter.toPoi(address));
            } else {
                AddressParam p = param.copy();
                p.addressType = 4;
                p.hideHomeCompany = true;

                try {
                    p.searchTextCallback = null;
                    AddressManager.getInstance(AddressActivity.this).startAddress(AddressActivity.this, p, REQUEST_COMPANY, false);
                } catch (AddressException e) {
                    e.printStackTrace();
                }

            }

        }
    };


    //监听结果回调
    private final AddressAdapter.PoiClickListener poiClickListener = new AddressAdapter.PoiClickListener() {
        @Override
        public void onPoiClick(final RpcPoi poi) {
            presenter.onPoiClick(param, poi);
        }
    };

    //列表item点击事件
    private AddressAdapter.ItemClickListener itemClickListener =new AddressAdapter.ItemClickListener(){

        @Override
        public void onItemClick(boolean isRec, RpcPoi poi,RpcRecSug.SugInfo recSugInfo, int position, int subPosition) {
            if (ConfigUtil.isDebug()) {
                LogUtil.d("TAG_ADDRESS", "address:%s, position:%d, subPosition:%d", poi, position, subPosition);
            }
            AddressTrack.trackPoiClick(param, poi.base_info,
                    headerView.getSearchAddressEditText(), String.valueOf(position),String.valueOf(subPosition),recSugInfo);
            AddressActivity.this.isRec = isRec;
            if (recSugInfo.isSelectable) {

                //poi选中回调
                if (param.addressType == 3 ||
                        param.addressType == 4) {
                    presenter.onPoiConfirm(param, poi);

                } else {
                    poi.base_info.searchId=recSugInfo.searchId;
                    onAddressSelected(param.addressType, poi);
                }
            } else {//选择地址

                presenter.onPoiSelect(param, poi);
            }
            if (presenter != null && poi != null) {
                presenter.onPoiUpdated(param, poi.base_info, null);
            }

        }
    };

    /**
     * 联想地址搜索文本监听，目的地/上车点
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(final Editable editable) {
            scheduleSearch((null != editable) ? editable.toString() : "");
            if (param.searchTextCallback != null) {
                param.searchTextCallback.onSearchText((null != editable) ? editable.toString() : "", AddressActivity.this, param.addressType);
            }

        }
    };

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {//键盘搜索键

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard search key searches immediately with bResearch true and hides the
            // keyboard; returning false leaves default editor handling in place.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && headerView != null) {
                search(true, headerView.getSearchAddressEditText(), true);

                headerView.hideKeyboard();
            }
            return false;
        }

    };

    /**
     * 城市输入框文本监听
     */
    private TextWatcher cityWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // City text filters the fragment only once it has been added, which happens in
        // showCityList.
        @Override
        public void afterTextChanged(Editable editable) {
            String query = editable.toString();
            AddressTrack.trackSearchText(param, headerView.getSearchAddressEditText(),query);
            if (cityFragment != null && cityFragment.isAdded()) {
                cityFragment.filterView(query);//过滤城市
            }
        }
    };


    public void trackEvent(String eventName) {
    }

    final void onPageReady() {
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        if (intent == null) return;
        int actionCode = intent.getIntExtra("poi_confirm_to_sug_request_code_extra", 0);
        if (actionCode == 11180) {
            AddressParam p = (AddressParam) intent.getSerializableExtra("ExtraAddressParam");
            param = p;
            if (p != null) {
                String query = p.query;

                headerView.setSearchAddressEditText(query);
                headerView.focusSearch();
                headerView.showKeyboard(true);
            }
        }
        if (actionCode == 11190) {
            headerView.resetSearch();
            headerView.showKeyboard(true);
        }

        Animation translateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.poi_one_address_right_in_no_alpha);
        View decor = getWindow().getDecorView();
        View contentView = decor.findViewById(android.R.id.content);
        contentView.startAnimation(translateAnimation);

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //两个状态打点区分开
        if (param.addressType == 2) {
            AddressTrack.trackPageState(param, true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //两个状态打点区分开
        if (param.addressType == 2) {
            AddressTrack.trackPageState(param, false);
        }
    }

    @Override
    public void notifyPoiChanged(RpcPoi poi) {
        if (adapter != null) {
            adapter.updatePoi(poi);
        }
    }



    /**
     * Set by showPoiList to the last isRec flag it received.
     */
    boolean isRecommendMode;

    /** "没有找到地址？告诉我们"：打开地址上报页，带上当前的搜索参数 */
    void onActionClick() {
        // The report page receives the current param, including the query typed so far.
        Intent intent = new Intent(this, ReportPoiActivity.class);
        intent.putExtra("ExtraAddressParam", param);
        startActivity(intent);
    }

    /**
     * 地图选点入口点击
     */
    void openMapChoose(String eventName) {
        trackEvent(eventName);
    }

    // ---- 推荐/联想 presenter 的视图回调 ----

    @Override
    public void resetView() {
        // Hides tips and switches to the progress panel before a new presenter request.
        setTipsVisible(false);
        showLoading();
    }

    @Override
    public void showTipsInfo(TipsInfo tipsInfo) {
        showTips(tipsInfo);
    }

    @Override
    public void showPoiList(boolean isRec, RpcRecSug.SugInfo sugInfo, ArrayList<RpcPoi> pois) {
        isRecommendMode = isRec;
        if (isRec) {
            recPoiList = pois;
        }
        showRecList(isRec, sugInfo, pois);
    }

    @Override
    public void setSugListVisible(boolean visible) {
        listView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSugResultState(int state) {
        // The footer is removed first, so repeated calls never add it twice; state 0 re-adds it
        // only if AddressParamChecker allows reporting.
        removeNeedReportFooter(false);
        // 0: 有结果，可上报地址错误
        if (state == 0 && AddressParamChecker.isTrafficReportAllowed(param)) {
            listView.addFooterView(needReportView);
        }
    }

    @Override
    public void showMapEntrance(boolean show) {
        // Same remove-then-add pattern, with a new click handler set each time the entrance is
        // shown.
        removeMapFooter(false);
        if (show) {
            mapEntranceView.setOnClickListener(new AddressActivityClosure6(this));
            listView.addFooterView(mapEntranceView);
        }
    }

    @Override
    public void showErrorView(boolean retry, String error, boolean showHomeCompany) {
        showError(retry, error, showHomeCompany);
    }

    @Override
    public void showHomeCompanyView(boolean show) {
        setCommonHeaderVisible(show);
    }

    @Override
    public void setHomeAddress(RpcCommonPoi home) {
        setHome(home);
    }

    @Override
    public void setCompanyAddress(RpcCommonPoi company) {
        setCompany(company);
    }

    @Override
    public void showDataProviderLogo(String logo) {
        removeGoogleFooter(logo);
        if (!TextUtils.isEmpty(logo)) {
            listView.addFooterView(googlePowerFooterView);
        }
    }

    @Override
    public void selectPoi(int addressType, RpcPoi poi) {
        onAddressSelected(addressType, poi);
    }

    @Override
    public void removeRecPoi(RpcPoi poi) {
        // Acts on the current adapter, which showRecList replaces on each list update.
        adapter.removePoi(poi);
    }

    @Override
    public void showEmptyView() {
        showNoResult();
    }

    // ---- 常用地址 presenter 的视图回调 ----

    @Override
    public void showEmpty() {
        showNoResult();
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError() {
        showError(true, getString(R.string.poi_one_address_error_message), false);
    }

    @Override
    public void setErrorVisible(boolean visible) {
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearPois() {
        adapter.update(recEnabled, null, recSugInfo);
    }

    @Override
    public void scrollToPosition(int position) {
        listView.setSelection(position);
    }

    @Override
    public void updatePoi(int position, RpcPoi poi) {
        adapter.updatePoi(poi);
    }

    @Override
    public void showPoi(RpcPoi poi) {
        onAddressSelected(param.addressType, poi);
    }

    @Override
    public void showCity(RpcCity city) {
        setCity(city);
    }

    @Override
    public void showCommonPoi(RpcCommonPoi commonPoi) {
        if (commonPoi.type == 4) {
            setCompany(commonPoi);
        } else {
            setHome(commonPoi);
        }
    }

    @Override
    public void showText(String text) {
        headerView.setSearchAddressEditText(text);
    }

    @Override
    public void setSearchMode(boolean isSearch) {
        headerView.showKeyboard(isSearch);
    }

    @Override
    public void showRecSug(boolean fromSearch, RpcRecSug.RecSugInfo recSugInfo, ArrayList<RpcPoi> pois) {
        showRecList(!fromSearch, recSugInfo, pois);
    }

    @Override
    public void showSearchResult(boolean hasPoi, String poiName, boolean isOverSeaPoi) {
        if (hasPoi) {
            showContentView();
        } else {
            showNoResult();
        }
    }

    @Override
    public void clearAll() {
        clearPois();
        setHome(null);
        setCompany(null);
    }

    @Override
    public void removeCommonPoi(RpcCommonPoi poi) {
        if (poi == homeAddress) {
            setHome(null);
        } else if (poi == companyAddress) {
            setCompany(null);
        }
    }

    @Override
    public void showCommonAddresses(ArrayList<RpcCommonPoi> commonAddresses) {
        setHome(null);
        setCompany(null);
        if (commonAddresses != null) {
            for (RpcCommonPoi poi : commonAddresses) {
                showCommonPoi(poi);
            }
        }
    }
}
