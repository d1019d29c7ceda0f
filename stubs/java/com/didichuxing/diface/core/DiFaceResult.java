/* Stand-in for the DiFace face recognition SDK's result: its code (0 = the face matched), message and session. */
package com.didichuxing.diface.core;

public class DiFaceResult {

    public static final int CODE_SUCCESS = 0;
    /** The verification ticket (the driver's login) has expired. */
    public static final int CODE_TICKET_EXPIRED = 100004;
    /** Face recognition can't run here (no camera or recognition server). */
    public static final int CODE_UNAVAILABLE = 100001;

    private final int code;
    private final String message;
    private final String sessionId;

    public DiFaceResult(int code, String message, String sessionId) {
        this.code = code;
        this.message = message;
        this.sessionId = sessionId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSessionId() {
        return sessionId;
    }
}
