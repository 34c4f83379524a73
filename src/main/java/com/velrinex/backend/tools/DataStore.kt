package com.velrinex.backend.tools

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * One instance per process (the delegate caches it), stored in
 * files/datastore/backend.preferences_pb. The keys are in PreferencesKeys.
 */
private val Context.backendDataStore by preferencesDataStore(name = "backend")

fun Context.getDataStore(): DataStore<Preferences> = backendDataStore
