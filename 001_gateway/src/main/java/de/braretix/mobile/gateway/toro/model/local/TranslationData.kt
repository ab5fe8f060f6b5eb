package de.braretix.mobile.gateway.toro.model.local

/**
 * object_ is the source object in its original language; null when the API sent none.
 */
data class TranslationData<T>(
    val object_: T?,
    val defaultLanguage: String,
    val errorCode: String?
)
