package com.selvarex.cutpic.beans

/**
 * Equality includes check, so toggling it changes equals and hashCode for a stored bean.
 */
data class ColorBean(var Color:Int,var check:Boolean)
