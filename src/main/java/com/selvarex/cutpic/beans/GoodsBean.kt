package com.selvarex.cutpic.beans

/**
 * Answer of the cut-out call: status 200 carries the result address in data.image.
 */
class GoodsBean {
    var status = 0
    var data: Datas? = null

    class Datas {
        var image: String? = null
    }
}
