/*
 * Describes an event with its display text, mpdUrl stream address, user agent, icon, video type
 * and KeyPair list.
 */
package com.example.l7_firetv.model

data class Event(
    val name : String,
    val title : String,
    val description : String,
    val mpdUrl : String,
    val userAgent : String,
    val icon : String,
    val videoType : String,
    val keys : List<KeyPair>
)
