/*
 * Carries the same fields as Pack except parent; backgroundImage may be null.
 */
package com.example.l7_firetv.model

data class ParentPack(
    val _id : String,
    val name : String,
    val description : String,
    val logo : String,
    val backgroundImage: String?
)
