/*
 * Checks the face verification service without a camera. The provider accepts params carrying a
 * biz code and session id and rejects empty params. Two startVerify overloads are exercised: one
 * takes built params and a result callback, the other takes a plain request object and an integer
 * callback. Each caller collects into its own list, and each list must hold exactly one
 * unavailable code.
 */
package com.didi.sdk.foundation.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.FaceVerifyService;
import com.didi.sdk.business.api.FaceVerifyServiceProvider;
import com.didichuxing.diface.core.DiFaceResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FaceVerifyServiceImplTest {

    @Test
    public void recognitionResultReachesTheCallersCallback() {
        FaceVerifyServiceProvider provider = FaceVerifyService.getInstance().getProvider();
        FaceVerifyServiceProvider.FaceParams params = new FaceVerifyServiceProvider.FaceParams.Builder()
                .setBizCode("driver_online").setSessionId("s-1").build();
        assertTrue(provider.canVerify(params));
        // An empty builder yields params with no biz code or session id, which canVerify must
        // refuse.
        assertFalse(provider.canVerify(new FaceVerifyServiceProvider.FaceParams.Builder().build()));

        List<Integer> results = new ArrayList<>();
        FaceVerifyService.getInstance().startVerify(params, result -> results.add(result.code));
        FaceVerifyServiceProvider.FaceVerifyRequest request = new FaceVerifyServiceProvider.FaceVerifyRequest();
        request.bizCode = "driver_online";
        List<Integer> codes = new ArrayList<>();
        // This overload hands its callback the bare integer code rather than a result object, so a
        // method reference can add it straight to the list.
        FaceVerifyService.getInstance().startVerify(request, codes::add);

        // no camera here: the recognition ends unverified, and both callers hear it
        assertEquals(Collections.singletonList(DiFaceResult.CODE_UNAVAILABLE), results);
        assertEquals(Collections.singletonList(DiFaceResult.CODE_UNAVAILABLE), codes);
    }
}
