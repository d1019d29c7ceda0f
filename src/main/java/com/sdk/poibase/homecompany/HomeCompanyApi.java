/*
 * Contract for reading, updating and deleting a user's home and company addresses, with update and
 * delete reporting success as a boolean, plus a batch sync that reports through
 * HomeCompanyListener.
 */
package com.sdk.poibase.homecompany;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

/**
 * 家和公司地址
 */
public interface HomeCompanyApi {
    AddressModel getHomeAndCompany(String userId);

    boolean updateHome(PoiSelectParam inParam, RpcPoi home);

    boolean updateCompany(PoiSelectParam inParam, RpcPoi company);

    boolean updateHomeAndCompany(PoiSelectParam inParam, RpcPoi home, RpcPoi company);

    boolean deleteHome(PoiSelectParam inParam);

    boolean deleteCompany(PoiSelectParam inParam);

    boolean deleteHomeAndCompany(PoiSelectParam inParam);

    void batchUpdateHcInfoSync(PoiSelectParam inParam, boolean switchOn, HomeCompanyListener listener);
}
