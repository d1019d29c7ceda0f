package com.weltetor.loc.transfer.adapter;

import android.content.Context;

@com.didichuxing.foundation.hundredfiftysevenvhfhu.hundredfiftyseventvcoeg.hundredfiftysevenvhfhu_2
public interface SupportChecker {

    boolean isSupported(Context context);
}
