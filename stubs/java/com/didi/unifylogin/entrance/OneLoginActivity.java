/* Stand-in for the unified login SDK's login page: the app's stand-in passport login page. */
package com.didi.unifylogin.entrance;

import com.didi.sdk.foundation.passport.PassportLoginActivity;

public class OneLoginActivity extends PassportLoginActivity {
}
