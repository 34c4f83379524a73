package com.selvarex.cutpic.beans

/**
 * 图片bean
 * base64：图片内容
 * bgColor：背景颜色
 * mmWidth：长
 * mmHeight：高
 * dpi ：分辨率
 */
data class PicBean(
    var base64 : String = "",
    var bgColor : String = "",
    var dpi : Int = 300,
    var mmHeight : Int = 0,
    var mmWidth : Int = 0
)
