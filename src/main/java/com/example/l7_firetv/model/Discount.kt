/*
 * Pairs a discount's description text with an image string; both are required.
 */
package com.example.l7_firetv.model

data class Discount(
    val description : String,
    val image : String
)
