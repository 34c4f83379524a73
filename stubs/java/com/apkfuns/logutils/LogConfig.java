// Stand-in for the LogUtils library (com.apkfuns.logutils), written for this build.
package com.apkfuns.logutils;

/** Settings read by LogUtils; each setter returns this so calls can be chained. */
public final class LogConfig {
    private boolean allowLog = true;
    private boolean showBorders = false;

    LogConfig() {
    }

    public LogConfig configAllowLog(boolean allowLog) {
        this.allowLog = allowLog;
        return this;
    }

    public LogConfig configShowBorders(boolean showBorders) {
        this.showBorders = showBorders;
        return this;
    }

    public boolean isAllowLog() {
        return allowLog;
    }

    public boolean isShowBorders() {
        return showBorders;
    }
}
