// Stand-in for the Bytedance (CSJ) ad SDK (com.bytedance.sdk.openadsdk), written for this build.
package com.bytedance.sdk.openadsdk;

/** Why an ad request failed. */
public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "CSJAdError{code=" + code + ", msg=" + msg + "}";
    }
}
