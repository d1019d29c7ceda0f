/*
 * Callback that, after a removal succeeds, drops from the uid's cached common-address list every
 * entry whose type equals param.addressType. It creates an empty cache with errno 0 if none
 * exists, saves the result and passes it to a non-null listener. On failure only the error is
 * forwarded and the cache stays unchanged.
 */
package com.sdk.address.address.service;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

class AddressServiceImplClosure6 implements com.sdk.poibase.model.ResponseCallback<HttpResultBase> {
	final AddressServiceImpl service;
	final AddressParam param;
	final ResultCallback listener;

	AddressServiceImplClosure6(AddressServiceImpl service, AddressParam param, ResultCallback listener) {
		this.service = service;
		this.param = param;
		this.listener = listener;
	}

	@Override
	public void onSuccess(HttpResultBase data) {
		RpcCommon localData = service.getCommon(param.getUserInfoCallback.getUid());
		if (localData == null) {
			localData = new RpcCommon();
			localData.errno = 0;
		}
		if (localData.commonAddresses == null) {
			localData.commonAddresses = new ArrayList<RpcCommonPoi>();
		}
		// remove type poi
		Iterator<RpcCommonPoi> iterator = localData.commonAddresses.iterator();
		while (iterator.hasNext()) {
			RpcCommonPoi poi = iterator.next();
			// For example, with addressType 4 a cache of entries of types 3, 4 and 4 ends up
			// holding just the type-3 entry. Null entries are kept.
			if (poi != null && poi.type == param.addressType) {
				iterator.remove();
			}
		}
		// save new data
		service.saveCommon(param.getUserInfoCallback.getUid(), localData);
		if (listener != null) {
			listener.onSuccess(localData);
		}
	}

	@Override
	public void onFailure(IOException e) {
		if (listener != null) {
			listener.onFailure(e);
		}
	}
}
