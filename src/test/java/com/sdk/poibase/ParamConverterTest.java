/*
 * Converts an AddressParam into a PoiSelectParam and back, checking that the scene, coordinate
 * type, target address and query survive.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;

public class ParamConverterTest {

    @Test
    public void addressParamRoundTripKeepsTargetSceneAndRequestFields() {
        AddressParam addressParam = new AddressParam();
        addressParam.addressType = PoiSelectParam.ADDRESS_TYPE_HOME;
        addressParam.city_id = 1;
        addressParam.query = "国贸";
        addressParam.coordinate_type = "gcj02";
        addressParam.setScene(PoiSelectParam.SCENE_HOME);
        RpcPoiBaseInfo target = new RpcPoiBaseInfo();
        target.lat = 39.9;
        target.lng = 116.4;
        addressParam.targetAddress = target;

        PoiSelectParam poiSelectParam = ParamConverter.toPoiSelectParam(addressParam);
        assertEquals(PoiSelectParam.SCENE_HOME, poiSelectParam.getScene());
        assertEquals("gcj02", poiSelectParam.coordinateType);
        // The target address set above, at 39.9 and 116.4, is the only start point given, and
        // hasStartPoi() reports it.
        assertTrue(poiSelectParam.hasStartPoi());
        // SCENE_HOME gives scene type 1.
        assertEquals(1, ParamConverter.getSceneType(poiSelectParam));

        AddressParam back = ParamConverter.toAddressParam(poiSelectParam);
        // assertSame: the same target object comes back, not a copy.
        assertSame(target, back.targetAddress);
        assertEquals("国贸", back.query);
        assertEquals(PoiSelectParam.SCENE_HOME, back.getScene());
    }
}
