/*
 * Exposes one shared Gson instance with default settings.
 */
@file:JvmName("NetworkRepositoryKt")

package com.valnobex.data.base.network.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder

val networkGson: Gson = GsonBuilder().create()
