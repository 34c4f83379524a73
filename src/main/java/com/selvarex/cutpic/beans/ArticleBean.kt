/*
 * Holds one article entry as an integer image, a changeable title and a URL.
 */
package com.selvarex.cutpic.beans

data class ArticleBean(
    val img: Int,
    var title:String,
    var url:String)
