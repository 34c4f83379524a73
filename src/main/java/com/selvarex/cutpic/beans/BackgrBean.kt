/*
 * Holds an optional image and an optional color, both null unless set, so either one can be left
 * out.
 */
package com.selvarex.cutpic.beans

data class BackgrBean(var img:Int?=null,
                      var color:Int?=null)
