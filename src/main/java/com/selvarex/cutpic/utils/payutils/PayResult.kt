package com.selvarex.cutpic.utils.payutils

/**
 * The result map of Alipay's PayTask.payV2. resultStatus "9000" means paid.
 */
class PayResult(rawResult: Map<String, String>?) {

    private val resultStatus: String? = rawResult?.get("resultStatus")
    private val result: String? = rawResult?.get("result")
    private val memo: String? = rawResult?.get("memo")

    fun getResultStatus(): String? = resultStatus

    fun getResult(): String? = result

    fun getMemo(): String? = memo
}
