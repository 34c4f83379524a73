/*
 * Data class holding a mutable name and url string pair, compared by value.
 */
package com.selvarex.cutpic.beans

data class SaveBean(var name: String, var url: String)
