/*
 * Pack identified by _id and tied to another entry through parent; backgroundImage may be null.
 */
package com.example.l7_firetv.model

data class Pack(
    val _id : String,
    val parent : String,
    val name : String,
    val description : String,
    val logo : String,
    val backgroundImage: String?
)
