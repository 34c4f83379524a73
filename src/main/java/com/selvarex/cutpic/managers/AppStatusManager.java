/*
 * Tracks application-wide state by registering itself for activity lifecycle callbacks. It counts
 * started activities to tell whether the app is in the foreground. It records the class name of
 * the most recently created or resumed activity. It also holds an app status code that callers set
 * and read. init must run once with the Application before getInstance returns anything but null.
 */
package com.selvarex.cutpic.managers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.apkfuns.logutils.LogUtils;

public class AppStatusManager implements Application.ActivityLifecycleCallbacks {

    /**
     * 被系统杀死
     */
    public static final int STATUS_FORCE_KILLED = -1;
    /**
     * app 正常运行
     */
    public static final int STATUS_NORMAL = 2;

    public static final int STATUS_KICK_OUT = 1;

    /**
     * 登出
     */
    public static final int STATUS_LOGOUT = 3;
    /**
     * app offline
     */
    public static final int STATUS_OFFLINE = 4;
    /**
     * app online
     */
    public static final int STATUS_ONLINE = 5;

    /**
     * 回到主页
     */
    public static final String KEY_HOME_ACTION = "key_home_action";

    public static final int ACTION_BACK_TO_HOME = 11;

    public static final int ACTION_RESTART_APP = 12;

    public static final int ACTION_KICK_OUT = 13;

    public static final int ACTION_LOGOUT = 14;

    /* 当前是前台还是后台 */
    private boolean isForground;
    /* 当前已启动的activity数 */
    private int activeCount;
    /* 当前前台activity */
    private String activityName;

    /* 默认是被系统杀死状态 */
    public int mAppStatus = STATUS_FORCE_KILLED;

    private Application application;

    /**
     * Set only by init; until init has run, getInstance returns null.
     */
    public static AppStatusManager mAppStatusManager;

    public String getCurrentActivityName(){
        return activityName;
    }


    private AppStatusManager(Application application) {
        this.application = application;
        // Callbacks only arrive for lifecycle events after this registration, so activeCount is
        // correct only if init runs before any activity starts.
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 初始化ApplicationContext
     */
    public static void init(Application application) {
        if (mAppStatusManager == null) {
            mAppStatusManager = new AppStatusManager(application);
        }

    }


    public static AppStatusManager getInstance() {
        return mAppStatusManager;
    }

    /**
     * 获取app状态
     */
    public int getAppStatus() {
        return mAppStatus;
    }

    /**
     * 设置app状态
     */
    public void setAppStatus(int appStatus) {
        this.mAppStatus = appStatus;
        // When this object is the one init created, the read-back equals appStatus; only codes -1,
        // 1 and 2 are logged, the others are stored silently.
        int status = AppStatusManager.getInstance().getAppStatus(); //获取状态值
        switch (status) {
            case STATUS_FORCE_KILLED:
                LogUtils.e("STATUS_FORCE_KILLED");
                break;
            case STATUS_KICK_OUT:
                LogUtils.e("STATUS_KICK_OUT");
                break;
            case STATUS_NORMAL:
                LogUtils.e("STATUS_NORMAL");
                break;
        }
    }

    public void reInitApp() {

    }

    /**
     * 判断当前APP是否是前台
     */
    public boolean isForground() {
        return isForground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityName = activity.getClass().getName();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Counts starts rather than resumes, so switching activities, where the new one starts
        // before the old one stops, does not drop the count to zero.
        activeCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityName = activity.getClass().getName();
        isForground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activeCount--;
        // Example: A starts (1), B starts (2), A stops (1) and the app stays foreground; only when
        // B stops and the count reaches 0 does it become background.
        if (activeCount == 0) {
            isForground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
