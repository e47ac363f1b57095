/*
 * Adds a HealthModel extension that turns a labeled health-check Result into a CharSequence by
 * delegating to handleResult.
 */
package com.valnobex.domain.health.model

import com.valnobex.domain.health.entity.HealthEntity

import kotlin.Pair
import kotlin.Result

internal fun HealthModel.resultToText(value: Result<Pair<String, HealthEntity>>): CharSequence = handleResult(value)
