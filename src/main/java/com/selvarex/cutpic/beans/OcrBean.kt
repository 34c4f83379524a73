package com.selvarex.cutpic.beans

/**
 * OCR文字识别
 */
data class OcrBean(
    var words_result: MutableList<WordsResultData> ?= null,
    var words_result_num: Int = 0,
    var log_id: String? = null,
    var error_code: Int? = 0,
    var error_msg:String? = null
)
