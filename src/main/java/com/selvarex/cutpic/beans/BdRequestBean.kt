/*
 * Holds the token and session fields of a token response; every field must be given at
 * construction and can be changed later.
 */
package com.selvarex.cutpic.beans

data class BdRequestBean (
    var access_token: String,
    var expires_in:Int,
    var refresh_token: String,
    var scope:String,
    var session_key:String,
    var session_secret:String
) {
    /**
     * Replaces the generated toString, keeping the same field order but putting each String value
     * in single quotes.
     */
    override fun toString(): String {
        return "BdRequestBean(access_token='$access_token', expires_in=$expires_in, refresh_token='$refresh_token', scope='$scope', session_key='$session_key', session_secret='$session_secret')"
    }
}
