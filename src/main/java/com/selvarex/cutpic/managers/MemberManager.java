/*
 * Reads a Member stored as JSON in shared preferences and parses it with Gson. A missing or
 * unparsable value, or any exception, gives a new Member, so callers never receive null.
 */
package com.selvarex.cutpic.managers;

import android.content.Context;

import com.google.gson.Gson;
import com.selvarex.cutpic.beans.Member;
import com.selvarex.lib_base.utils.SPUtil;

public class MemberManager {

    public static Member getMember(Context context){
        try {
            String memberJson = SPUtil.getString(context,"MEMBER","MEMBER_KEY");
            Gson gson = new Gson();
            Member member = gson.fromJson(memberJson,Member.class);
            if (member != null)
                return member;
            else return new Member();

        }catch (Exception e){
            e.printStackTrace();
            return new Member();
        }
    }
}
