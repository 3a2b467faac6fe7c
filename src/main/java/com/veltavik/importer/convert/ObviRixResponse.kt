/*
 * Models a JSON response as nested immutable data classes: a required data object carrying an id
 * and a task list, where each named task may hold a result with an optional form (a url plus
 * string parameters) and optional files.
 */
package com.veltavik.importer.convert

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObviRixResponse(
  val data: Data,
) {
  @JsonClass(generateAdapter = true)
  data class Data(
    val id: String,
    val tasks: List<Task>,
  ) {
    @JsonClass(generateAdapter = true)
    data class Task(
      val name: String,
      val result: Result? = null,
    ) {
      @JsonClass(generateAdapter = true)
      data class Result(
        val form: Form? = null,
        val files: List<File>? = null,
      ) {
        @JsonClass(generateAdapter = true)
        data class Form(
          val url: String,
          val parameters: Map<String, String>,
        )

        @JsonClass(generateAdapter = true)
        data class File(
          val url: String?,
        )
      }
    }
  }
}
