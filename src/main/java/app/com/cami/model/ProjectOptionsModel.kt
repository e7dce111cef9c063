/*
 * Holds an option's name, an integer image value, and a span-count-three flag that defaults to
 * false.
 */
package app.com.cami.model

data class ProjectOptionsModel (
    var name: String, var img: Int, var isSpanCountThree : Boolean = false
)
