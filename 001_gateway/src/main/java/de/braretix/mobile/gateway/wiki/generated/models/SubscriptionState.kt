/*
 * Holds the subscription and notification flags, which the mapping tests show copied into
 * isSubscribed and enableNotifications.
 */
package de.braretix.mobile.gateway.wiki.generated.models

import com.fasterxml.jackson.annotation.JsonProperty

data class SubscriptionState(
    @param:JsonProperty("isSubscribed") @get:JsonProperty("isSubscribed") val isSubscribed: kotlin.Boolean,
    @param:JsonProperty("notificationsEnabled") @get:JsonProperty("notificationsEnabled") val notificationsEnabled: kotlin.Boolean
)
