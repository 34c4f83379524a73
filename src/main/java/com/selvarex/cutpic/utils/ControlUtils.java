/*
 * judge reads two stored strings, caches them in the static fields, and returns false only when
 * the command is "1" and the pay status is "0".
 */
package com.selvarex.cutpic.utils;

import android.content.Context;

import com.selvarex.lib_base.utils.SPUtil;

public class ControlUtils {

    public static String payCommand = "1";
    public static String payStatus = "0";

    public  static Boolean judge(Context context){
        payCommand = SPUtil.getString(context,"command", "command_key");
        payStatus = SPUtil.getString(context,"pay_status", "pay_status_key");
        if ("1".equals(payCommand) && "0".equals(payStatus)){
            return false;
        }else {
            return true;
        }
    }
}
