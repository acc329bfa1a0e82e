/*
 * Holds one kid string together with its key string, as carried in Event.keys.
 */
package com.example.l7_firetv.model

data class KeyPair(
    val kid : String,
    val key : String
)
