/*
 * Holds a parent title and an optional source-language title, which untranslated articles use.
 */
package de.braretix.mobile.gateway.wiki.model.local

data class ParentTitle(
    val title: String,
    val sourceTitle: String? = null
)
