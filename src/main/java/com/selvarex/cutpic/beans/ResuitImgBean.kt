package com.selvarex.cutpic.beans

/**
 * 抠图结果实体类
 * foreground: base64图
 * labelmap: 分割结果灰度图
 * scoremap: 分割前景的得分图
 * person_num: 检测到的人数
 * person_info: 位置信息，包含top，left，width，height，score
 */
data class ResuitImgBean(
    var foreground: String,
    var labelmap: String,
    var log_id: Long,
    var person_info: List<PersonInfo>,
    var person_num: Int,
    var scoremap: String
) {
    /**
     * Same format as the generated toString, but it prints the full foreground, labelmap and
     * scoremap strings, so output can be very long.
     */
    override fun toString(): String {
        return "ResuitImgBean(foreground='$foreground', labelmap='$labelmap', log_id=$log_id, person_info=$person_info, person_num=$person_num, scoremap='$scoremap')"
    }
}
