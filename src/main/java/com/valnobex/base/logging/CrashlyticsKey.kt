/*
 * Pairs each key constant with the fixed string held in value.
 */
package com.valnobex.base.logging

enum class CrashlyticsKey(val value: String) {
    IS_TEST_MODE("is_test_mode"),
    API_URL("api_url"),
    USER_ID("user_id"),
}
