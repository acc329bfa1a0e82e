/*
 * Notification with a required title and description; icon alone may be null.
 */
package com.example.l7_firetv.model

data class Notification(
    val description: String,
    val icon: String?,
    val title: String
)
