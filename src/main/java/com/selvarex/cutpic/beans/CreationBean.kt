/*
 * Holds an image given as a String, unlike the Int images in the other beans, plus a title.
 */
package com.selvarex.cutpic.beans

data class CreationBean(var img:String,
                       var title: String,
)
