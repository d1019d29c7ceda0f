package com.didi.sdk.business.core.home.api;

import androidx.fragment.app.Fragment;

@com.didichuxing.foundation.hundredfiftysevenvhfhu.hundredfiftyseventvcoeg.hundredfiftysevenvhfhu_2
public interface HomeFragmentProvider {
  Fragment getFragment();
}
