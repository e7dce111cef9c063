/*
 * Carries one project's id and name plus three separate id lists, as a value that Java
 * serialization can write and read.
 */
package app.com.cami.model

import java.io.Serializable

data class MultipleChecklistNotificationModel(var projectId: Int,var projectName : String,
                                              var systemCheckId: List<Int>,
                                              var projectEquipmentId: List<Int>,
                                              var checkListId: List<Int>):Serializable {}
