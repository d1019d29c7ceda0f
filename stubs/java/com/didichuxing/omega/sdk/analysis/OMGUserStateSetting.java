/* Stand-in for the Omega analytics SDK: the user's consent states that the app reports to it. */
package com.didichuxing.omega.sdk.analysis;

public class OMGUserStateSetting {

    public enum OMGUserState {
        OMGUserStateUndetermined,
        OMGUserStateNotAuthorized,
        OMGUserStatePartialAuthorized,
        OMGUserStateAuthorized
    }
}
