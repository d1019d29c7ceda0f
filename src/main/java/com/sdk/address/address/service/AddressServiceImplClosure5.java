/*
 * Callback that, after an add succeeds, brings the uid's cached common-address list up to date. It
 * reads the cache, or starts an empty one with errno 0 and an empty list. It removes every entry
 * whose type equals param.addressType and appends the converted POI with that type. Then it saves
 * the list and hands it to the listener. On failure the cache is not touched and the error is
 * forwarded.
 */
package com.sdk.address.address.service;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.ResultCallback;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

class AddressServiceImplClosure5 implements com.sdk.poibase.model.ResponseCallback<HttpResultBase> {
	final AddressServiceImpl service;
	final AddressParam param;
	final RpcPoi addressPoi;

	final ResultCallback listener;

	AddressServiceImplClosure5(AddressServiceImpl service, AddressParam param, RpcPoi addressPoi, ResultCallback listener) {
		this.service = service;
		this.param = param;
		this.addressPoi = addressPoi;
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
		// remove old poi of the same type
		Iterator<RpcCommonPoi> iterator = localData.commonAddresses.iterator();
		while (iterator.hasNext()) {
			RpcCommonPoi poi = iterator.next();
			// For example, a cache with two entries of type 3 and one of type 4, given addressType
			// 3, keeps only the type-4 entry before the new type-3 entry is appended.
			if (poi != null && poi.type == param.addressType) {
				iterator.remove();
			}
		}
		// add new poi
		RpcCommonPoi newPoi = com.sdk.address.util.PoiConverter.toCommonPoi(addressPoi);
		newPoi.type = param.addressType;
		localData.commonAddresses.add(newPoi);
		// save new data
		service.saveCommon(param.getUserInfoCallback.getUid(), localData);
		if (listener != null) {
			// The listener gets the whole updated list, not the server reply; the reply object is
			// not read.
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
