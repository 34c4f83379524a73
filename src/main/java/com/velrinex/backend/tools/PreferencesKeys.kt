/*
 * Gathers the typed DataStore preference keys that the backend reads and writes, one constant for
 * each stored setting.
 */
package com.velrinex.backend.tools

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Each key's string name is what gets persisted, so renaming one leaves values saved under the old
 * name unread; the key's type fixes the value type, such as Int for TRIAL_TIMES and USAGE_TIMES.
 */
object PreferencesKeys {
    val POLICY_FLAG = booleanPreferencesKey("policy_flag")
    val PAY_SWITCH = booleanPreferencesKey("pay_switch")
    val AD_SWITCH = booleanPreferencesKey("ad_switch")
    val TRIAL_TIMES = intPreferencesKey("trial_times")
    val USAGE_TIMES = intPreferencesKey("usage_times")
    val IS_VIP = booleanPreferencesKey("is_vip")
    val GRPC_TARGET = stringPreferencesKey("grpc_target")
    val GRPC_SECRET = stringPreferencesKey("grpc_secret")
    val GRPC_SWITCH = booleanPreferencesKey("grpc_switch")
    val SCORE_SWITCH = booleanPreferencesKey("score_switch")
    val SCORE_STATE = booleanPreferencesKey("score_state")
    val DOWNLOAD_STATISTICS = booleanPreferencesKey("download_statistics")
    val TOKEN = stringPreferencesKey("token")
    val FIRST_LAUNCH = booleanPreferencesKey("first_launch")
    val UNIQUELY_ID = stringPreferencesKey("uniquelyId")
}
