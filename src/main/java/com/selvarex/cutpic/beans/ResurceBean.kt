/*
 * Carries a single image value as a String, with no default value.
 */
package com.selvarex.cutpic.beans

data class ResurceBean(
    var img : String)
