package com.valnobex.domain.configuration.entity

/**
 * A selectable API server; the spinner of the API picker shows its name.
 */
data class ApiEntity(
    val name: String,
    val url: String
) {
    /**
     * The spinner shows only the name, so two servers with equal names look alike.
     */
    override fun toString(): String = name
}
