/* Stand-in for the DiFace face recognition SDK's result callback. */
package com.didichuxing.diface.hundredfiftysevenvhfhu_2;

import com.didichuxing.diface.core.DiFaceResult;

public interface DiFaceCallback {
    void onResult(DiFaceResult result);
}
