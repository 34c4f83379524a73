/*
 * Holds the app's shared settings: base service URLs, credential constants, the output folder and
 * the photo-size tables. Every value is set once, when the object is first used. The size tables
 * come in sets of four arrays per category: a title, a millimetre label, a pixel width and a pixel
 * height. In the certificate, exam and visa sets all four arrays have the same length, so one
 * index picks a title together with its label and its pixel size.
 */
package com.selvarex.cutpic.cons

import android.os.Environment

object Constants {

    /**
     * Read once, when the object is first used. A value set later with System.setProperty under
     * the same key has no effect on it; without that property, the literal default is used.
     */
    val DEFAULTURL = System.getProperty("cutpic.defaulturl", "https://picupapi.tukeli.net/")

    /**
     * Overridable in the same way as DEFAULTURL, through its own property key.
     */
    val BD = System.getProperty("cutpic.bd", "https://aip.baidubce.com")
    /**
     * "client_credentials" is the standard OAuth 2.0 grant type, used together with the two key
     * constants below.
     */
    const val BDDEFAULT = "client_credentials"
    const val BDAPIKEY = "YOUR_BAIDU_API_KEY"
    const val BDSECRETKEY = "YOUR_BAIDU_SECRET_KEY"

    /**
     * Overridable in the same way as DEFAULTURL.
     */
    val ZTAPI = System.getProperty("cutpic.ztapi", "https://techsz.aoscdn.com")
    const val APP_ID = "YOUR_WECHAT_APP_ID"
    const val APPID = "YOUR_APP_ID"

    /**
     * Resolved once from the public DCIM directory, so the path stays fixed for the life of the
     * process.
     */
    val outPutPath: String =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()

    /**
     * Indexes 0–5 line up with cunWidth and cunHeight, which also have six entries each. The pairs
     * run in the order standard, small and large sizes.
     */
    var cunTitle = arrayOf("一寸照", "二寸照",
            "小一寸照", "小二寸照",
            "大一寸照", "大二寸照",)

    /**
     * This array has eight labels, two more than cunTitle, so only its first six indexes have a
     * matching title and pixel size.
     */
    var cunContent = arrayOf(
            "25*35mm", "35*49mm",
            "22*32mm", "35*45mm",
            "33*48mm", "35*53mm",
            "55*84mm","76*102mm")

    /**
     * The pixels match the millimetre labels at about 300 dpi. For example, 25 mm / 25.4 × 300 ≈
     * 295 and 35 mm ≈ 413, giving 295×413 for index 0. Likewise 35×49 mm gives 413×579 for index
     * 1.
     */
    var cunWidth = arrayOf(
            295, 413,
            260, 413,
            390, 413
    )
    var cunHeight = arrayOf(
            413, 579,
            378, 531,
            567, 626
    )

    /**
     * Holds 59 titles. The Content, Width and Height arrays below each also hold 59 entries in the
     * same order.
     */
    var certificateTitle = arrayOf(
        "保险从业资格证", "一级注册消防工程师",
        "执法证","社会工作者资格证",
        "全国林业执法证","营养配餐员",
        "摄影证","反假证",
        "警官证","秘书证",
        "养老护理员","记者照片",
        "义工证","二级建造师证（1）",
        "二级建造师证（2）","二级建造师证（3）",
        "二级建造师证（4）","二级建造师证（5）",
        "二级建造师证（6）","二级建造师证（7）",
        "制图员","房地产经纪从业职业资格证",
        "监理工程师（1）","监理工程师（2）",
        "监理工程师（3）","中小学学籍电子照",
        "全国教师管理信息采集","学信网",
        "工商银行网申","交通银行网申",
        "建设银行网申","大学个人档案",
        "中国人民银行网申","小学新生学籍",
        "农业银行网申","人民警察证",
        "全国社保卡","驾驶证",
        "居住证","团员证",
        "兵役证","残疾军人证",
        "党员证","主管护师",
        "入团申请书","铁路火车（机车）驾驶证",
        "教师资格证","一级建造师",
        "离婚证","新生入学照（一寸）",
        "新生入学照（二寸）","健康证",
        "执业药师资格证","身份证电子照",
        "二寸工作证","导游资格证",
        "育婴师报名","注册计量师",
        "事业单位招聘"
    )

    /**
     * Some labels carry a pixel note in parentheses. For example, "18*25mm（215）" matches
     * certificateWidth 215 at the same index.
     */
    var certificateContent = arrayOf(
            "18*31mm", "25*35mm",
            "26*32mm", "25*35mm",
            "22*32mm", "10*12mm",
            "10*12mm" , "13*18mm",
            "34*45mm", "14*20mm",
            "35*49mm", "33*41mm",
            "33*48mm", "18*25mm（215）",
            "8*12mm", "18*25mm（220）",
            "25*35mm", "14*18mm",
            "11*14mm", "14*15mm",
            "33*48mm", "18*25mm",
            "13*18mm", "18*25mm",
            "25*35mm", "26*32mm",
            "11*14mm", "41*54mm",
            "8*12mm", "25*35mm",
            "10*13mm", "14*14mm",
            "17*22mm", "25*36mm",
            "25*35mm", "33*45mm",
            "26*32mm", "22*32mm",
            "26*32mm", "25*35mm",
            "25*35mm", "25*35mm",
            "25*35mm", "25*35mm",
            "25*35mm", "20*25mm",
            "25*35mm", "25*35mm",
            "35*49mm", "25*35mm",
            "35*49mm", "25*35mm",
            "25*35mm", "26*37mm",
            "35*49mm", "25*35mm",
            "35*45mm", "25*35mm",
            "25*35mm")

    /**
     * The rows are not all pairs: one line holds a single value. Keep the index order when
     * editing, or every later entry moves to the wrong title.
     */
    var certificateWidth = arrayOf(
            210, 295,
            307, 295,
            260, 118,
            118 , 150,
            400, 160,
            413, 388,
            390, 215,
            100, 220,
            295, 160,
            126, 160,
            455, 215,
            150, 215,
            295, 358,
            129, 480,
            100, 295,
            120, 160,
            200, 300,
            295, 400,
            358, 260,
            358, 358,
            358, 358,
            358, 358,
            358, 358,
            295,
            295, 413,
            295, 413,
            295, 295,
            358, 413,
            285, 413,
            295, 295
    )
    /**
     * One row holds three values, which balances the single-value row in certificateWidth so that
     * both arrays stay at 59.
     */
    var certificateHeight = arrayOf(
            370, 413,
            378, 413,
            390, 146,
            146, 210,
            533, 240,
            531, 480,
            567, 300,
            140, 300,
            413, 200,
            168, 180,
            661, 300,
            210, 300,
            413, 441,
            160, 640,
            140, 413,
            160, 160,
            260, 420,
            413, 533,
            441, 378,
            441, 441,
            441, 441,
            441, 441,
            441, 441, 413,
            413, 578,
            413, 578,
            413, 413,
            441, 578,
            358, 531,
            413, 413
    )

    /**
     * Eighteen titles, matched index by index by examContent, examWidth and examHeight.
     */
    var examTitle = arrayOf(
        "一级造价师", "专升本",
        "高水平运动员","银行从业资格考试",
        "卫生高级职称考试","高级卫生专业技术资格考试",
        "审计师资格考试","考研证件照",
        "证券从业资格证","中级会计职称考试",
        "高级会计职称考试","国考（小二寸）",
        "房地产估价师","注册结构工程师",
        "注册电气工程师","注册测绘师",
        "审计师","统计师"
    )

    /**
     * Indexes 1 and 2 have the label "0*0mm", while examWidth and examHeight still give them a
     * size of 240×320 and 295×413.
     */
    var examContent = arrayOf(
            "25*35mm", "0*0mm",
            "0*0mm", "25*35mm",
            "25*35mm", "25*35mm",
            "25*35mm", "25*35mm",
            "25*35mm", "25*35mm",
            "25*35mm", "35*45mm",
            "25*35mm", "25*35mm",
            "25*35mm", "25*35mm",
            "35*53mm", "25*35mm"
    )

    var examWidth = arrayOf(
            295, 240,
            295, 295,
            295, 295,
            295 , 295,
            295, 295,
            295, 413,
            295, 295,
            295, 295,
            413, 295
    )
    var examHeight = arrayOf(
            413, 320,
            413, 413,
            413, 413,
            413, 413,
            413, 413,
            413, 531,
            413, 413,
            413, 413,
            626, 413
    )

    /**
     * Holds 22 titles, matched by visaContent, visaWidth and visaHeight at the same index.
     */
    var visaTitle = arrayOf(
        "签证", "护照",
        "港澳通行证","美国签证",
        "印度护照","美国护照",
        "印度签证","海地签证",
        "克罗地亚签证","以色列签证",
        "巴西签证","阿根廷签证",
        "智利签证","墨西哥签证",
        "加拿大护照","加拿大公民证",
        "哥伦比亚签证","格鲁吉亚签证",
        "挪威签证","莫桑比克签证",
        "冰岛签证","出入境证件照"
    )

    /**
     * Square sizes such as 51*51mm map to equal width and height, for example 600×600 or 602×602.
     */
    var visaContent = arrayOf(
            "35*45mm", "35*45mm",
            "33*48mm", "51*51mm",
            "51*51mm", "51*51mm",
            "50*50mm", "34*45mm",
            "33*48mm", "50*50mm",
            "40*50mm", "40*40mm",
            "50*50mm", "26*32mm",
            "50*70mm", "50*70mm",
            "51*51mm", "40*50mm",
            "40*50mm", "33*48mm",
            "40*50mm", "33*48mm"
    )

    /**
     * At 300 dpi, 51 mm ≈ 602 px and 40 mm ≈ 472 px, which matches the entries for the 51*51mm and
     * 40*50mm labels.
     */
    var visaWidth = arrayOf(
            413, 413,
            390, 600,
            602, 602,
            602 , 413,
            390, 591,
            472, 472,
            602, 358,
            591, 591,
            600, 472,
            472, 390,
            472, 356
    )
    var visaHeight = arrayOf(
            531, 531,
            567, 600,
            602, 602,
            602, 531,
            567, 591,
            591, 472,
            602, 441,
            827, 827,
            600, 591,
            591, 567,
            591, 476
    )
}
