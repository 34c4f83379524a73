/*
 * Gates a feature on a flag and a remaining-use count read through SPUtil. When the flag is off,
 * every call passes. When it is on, each passing call uses up one count, and an empty or zero
 * count opens PayActivity and returns false.
 */
package com.selvarex.cutpic.utils

import android.content.Context
import com.selvarex.cutpic.activitys.PayActivity
import com.selvarex.lib_base.utils.SPUtil

object JudgeUtils {

    /**
     * Hold the last values read by judge; every call overwrites them.
     */
    var commandStatus: Boolean=false
    var numberStatus: String = ""

    fun judge(context: Context, ):Boolean{
        commandStatus = SPUtil.getBoolean(context,"command","command_key",false)
        numberStatus= SPUtil.getString(context,"number","number_key")
        when(commandStatus){
            true->{
                // A blank count is treated like zero: the pay screen opens and the caller gets
                // false.
                when(numberStatus.isNullOrBlank()){
                    true->{
                        PayActivity.startActivity(context)
                        return false
                    }
                    false->{
                        when(numberStatus){
                            "0"->{
                                PayActivity.startActivity(context)
                                return false
                            }else->{
                            // Saves the count minus one, so "3" becomes "2"; a value that is not
                            // an integer makes toInt throw.
                            SPUtil.save(context,"number","number_key",(numberStatus.toInt()-1).toString())
                        }
                        }
                    }
                }
            }
            false->{}
        }
        return true
    }
}
