/*
 * Maps a wire user to the local Profile by copying id and name.
 */
package de.braretix.mobile.gateway.wiki.model.remote

import de.braretix.mobile.gateway.wiki.generated.models.UserDto
import de.braretix.mobile.gateway.wiki.model.local.Profile

internal fun UserDto.toProfile() = Profile(
    id = id,
    name = name
)
