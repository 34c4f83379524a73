/*
 * Wraps a single nullable words string, which stays null until it is set.
 */
package com.selvarex.cutpic.beans

class WordsResultData {
    var words: String? = null
}
