/*
 * Converts a local file to CSV through a remote job service. It creates a job with upload, convert
 * and export tasks, posts the file to the upload form the job returns, waits for the job to
 * finish, downloads the exported CSV into a temp file and then deletes the job. The steps must run
 * in this order, because each one uses an id or URL from the response before it. The blocking
 * convert wraps the suspending internalConvert so that callers on plain threads can use it.
 */
package com.veltavik.importer.convert

import obvirix.ObviRixApi
import ru.gildor.coroutines.okhttp.await
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class Converter(
    private val okHttpClient: OkHttpClient,
    private val obviRixApi: ObviRixApi
) {

    private suspend fun internalConvert(file: File, inputFileType: String): File {

        // The tasks chain by name: convert-file reads the output of import-file, and export-file
        // reads the output of convert-file. These names are looked up again in the responses, and
        // inputFileType is inserted into the JSON text as it stands.
        val createJobStr = """
            {
              "tasks": {
                "import-file": {
                  "operation": "import/upload"
                },
                "convert-file": {
                  "operation": "convert",
                  "input": "import-file",
                  "input_format": "$inputFileType",
                  "output_format": "csv"
                },
                "export-file": {
                  "operation": "export/url",
                  "input": "convert-file"
                }
              }
            }
        """.trimIndent().toRequestBody("application/json".toMediaType())

        val jobResponse = obviRixApi.createJob(createJobStr)

        val form = jobResponse.data.tasks
            .find { it.name == "import-file" }
            ?.result
            ?.form
            ?: error("No cloud convert form")

        val formData = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .apply {
                // The form parameters from the job are added before the file part, which is named
                // "file" and carries the local file name.
                form.parameters.forEach { (key, value) ->
                    addFormDataPart(key, value)
                }
                addPart(
                    MultipartBody.Part.createFormData(
                        "file",
                        file.name,
                        file.asRequestBody()
                    )
                )
            }
            .build()

        obviRixApi.postToUrl(form.url, formData)

        // The system property obvirix.sync.url can override the base URL, and the wait endpoint is
        // called with the created job's id.
        val jobInfo = obviRixApi.fetchFromUrl(System.getProperty("obvirix.sync.url", "https://sync.api.obvirix.com/v2/") + "jobs/${jobResponse.data.id}/wait")

        // Only the first exported file's URL is used, and a missing task, result or file throws
        // IllegalStateException.
        val url = jobInfo.data.tasks
            .find { it.name == "export-file" }
            ?.result
            ?.files
            ?.firstOrNull()
            ?.url ?: error("No download url available")

        val outputRequest = Request.Builder()
            .url(url)
            .build()

        val outputResponse = okHttpClient.newCall(outputRequest).await()

        if (!outputResponse.isSuccessful) {
            // The response is closed before throwing so its connection is released.
            outputResponse.close()
            error("Download failed with status ${outputResponse.code}")
        }

        val outputFile = withContext(Dispatchers.IO) {
            val convertedFile = File.createTempFile("converted", ".csv")

            // If the body is null, the temp file is returned empty. This block runs on the IO
            // dispatcher because the file writes block.
            outputResponse.body?.source()?.inputStream()?.buffered()?.use { input ->
                convertedFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }

            convertedFile
        }

        // The job is deleted only after a successful download, since any earlier error throws
        // before this line.
        obviRixApi.deleteJob(jobResponse.data.id)

        return outputFile
    }

    /**
     * runBlocking holds the calling thread until the whole flow finishes, and it rethrows any
     * step's exception to the caller.
     */
    fun convert(file: File, inputFileType: String): File = runBlocking {
        return@runBlocking internalConvert(file, inputFileType)
    }
}
