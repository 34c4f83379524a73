/*
 * Holds an Int status and an optional nested Datas record, which is null until assigned. Every
 * Datas field starts as null or zero.
 */
package com.selvarex.cutpic.beans

class WaterMarkBean {
    var status = 0
    var data: Datas? = null

    class Datas {
        var image: String? = null
        var image_height = 0
        var state = 0
        var created_at = 0
        var completed_at = 0
        var progress = 0
        var processed_at = 0
        var image_width = 0
        /**
         * time_elapsed is the only Float field; all other numbers in Datas are Int.
         */
        var time_elapsed = 0f
        var return_type = 0
        var task_id: String? = null
        var download_time = 0
        var state_detail: String? = null

    }
}
