/*
 * Local form of a user, built from UserDto by toProfile.
 */
package de.braretix.mobile.gateway.wiki.model.local

data class Profile(
    val id: String,
    val name: String
)
