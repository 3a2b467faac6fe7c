// Part of the local replacement for the app's backends (see LocalServer): stands in for the
// ObviRix file-conversion API. A job imports an uploaded spreadsheet, converts it with Apache POI
// (XLS and XLSX) into CSV, the form the app's importer reads, and exports it at a download URL.
package localapi.server

import java.io.ByteArrayInputStream
import java.io.StringWriter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.apache.poi.ss.usermodel.DataFormatter
import org.apache.poi.ss.usermodel.WorkbookFactory

object SheetConverter {
  private class Task(val name: String, val operation: String, val options: Map<String, Any?>)

  private class Job(val id: String, val tasks: List<Task>, val uploadKey: String) {
    @Volatile var outputs: Map<String, Pair<String, ByteArray>> = emptyMap()
    @Volatile var errors: Map<String, String> = emptyMap()
    @Volatile var uploaded = false
  }

  private val jobs = ConcurrentHashMap<String, Job>()

  /** POST jobs: a job of named tasks (import/upload, convert, export/url). */
  fun createJob(call: Call): Reply {
    val tasks = call.json().map("tasks") ?: throw BadRequest("tasks are required")
    val job = Job(
      id = UUID.randomUUID().toString(),
      tasks = tasks.map { (name, value) ->
        @Suppress("UNCHECKED_CAST")
        val options = value as? Map<String, Any?> ?: throw BadRequest("Task $name is no object")
        Task(name, options.string("operation") ?: throw BadRequest("Task $name has no operation"), options)
      },
      uploadKey = UUID.randomUUID().toString(),
    )
    job.tasks.firstOrNull { it.operation !in OPERATIONS }?.let { throw BadRequest("Unknown operation ${it.operation}") }
    jobs[job.id] = job
    return Reply.json(describe(job), 201)
  }

  /** POST upload/{jobId}: the form the import task named, with its key and the file. */
  fun upload(call: Call): Reply {
    val job = jobs[call.params[0]] ?: return Reply.error(404, "No such job")
    val parts = multipart(call)
    if (parts["key"]?.second?.let { String(it, Charsets.UTF_8) } != job.uploadKey) return Reply.error(403, "Bad upload key")
    val file = parts["file"] ?: throw BadRequest("No file part")
    run(job, file.first, file.second)
    return Reply.json(emptyMap<String, Any>(), 201)
  }

  /** GET jobs/{jobId}/wait: the job once it has run, with the export task's file URLs. */
  fun waitForJob(call: Call): Reply {
    val job = jobs[call.params[0]] ?: return Reply.error(404, "No such job")
    return Reply.json(describe(job))
  }

  /** GET files/{jobId}/{name}: an exported file. */
  fun download(call: Call): Reply {
    val (jobId, name) = call.params
    val output = jobs[jobId]?.outputs?.values?.firstOrNull { it.first == name } ?: return Reply.error(404, "No such file")
    return Reply(200, output.second, "text/csv; charset=utf-8")
  }

  /** DELETE jobs/{jobId} */
  fun deleteJob(call: Call): Reply =
    if (jobs.remove(call.params[0]) != null) Reply.ok() else Reply.error(404, "No such job")

  /** Runs the job's tasks on the uploaded file, each task reading the output of its input task. */
  private fun run(job: Job, fileName: String, content: ByteArray) {
    val outputs = HashMap<String, Pair<String, ByteArray>>()
    val errors = HashMap<String, String>()
    val pending = job.tasks.toMutableList()
    while (pending.isNotEmpty()) {
      val task = pending.firstOrNull { task -> task.options.string("input").let { it == null || it in outputs || it in errors } } ?: break
      pending.remove(task)
      val input = task.options.string("input")?.let { outputs[it] }
      try {
        outputs[task.name] = when (task.operation) {
          "import/upload" -> fileName to content
          "convert" -> {
            val source = input ?: error("Input task failed")
            val format = task.options.string("output_format") ?: "csv"
            if (format != "csv") error("Cannot convert to $format")
            source.first.substringBeforeLast('.') + ".csv" to toCsv(source.second)
          }
          else -> input ?: error("Input task failed")
        }
      } catch (e: Exception) {
        errors[task.name] = e.message ?: e.toString()
      }
    }
    job.outputs = outputs
    job.errors = errors
    job.uploaded = true
  }

  /** The first sheet of an XLS or XLSX workbook as CSV, each cell as the spreadsheet shows it. */
  private fun toCsv(workbookBytes: ByteArray): ByteArray {
    val formatter = DataFormatter()
    val out = StringWriter()
    WorkbookFactory.create(ByteArrayInputStream(workbookBytes)).use { workbook ->
      val evaluator = workbook.creationHelper.createFormulaEvaluator()
      val sheet = workbook.getSheetAt(0)
      for (rowIndex in 0..sheet.lastRowNum) {
        val row = sheet.getRow(rowIndex)
        val cells = if (row == null || row.lastCellNum < 0) emptyList() else (0 until row.lastCellNum).map { column ->
          row.getCell(column)?.let { formatter.formatCellValue(it, evaluator) } ?: ""
        }
        out.append(cells.joinToString(",") { cell ->
          if (cell.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + cell.replace("\"", "\"\"") + "\"" else cell
        })
        out.append("\r\n")
      }
    }
    return out.toString().toByteArray(Charsets.UTF_8)
  }

  private fun describe(job: Job): Map<String, Any?> {
    val base = LocalServer.baseUrl
    return mapOf(
      "data" to mapOf(
        "id" to job.id,
        "status" to when {
          !job.uploaded -> "waiting"
          job.errors.isNotEmpty() -> "error"
          else -> "finished"
        },
        "tasks" to job.tasks.map { task ->
          val result: Map<String, Any?>? = when {
            task.operation == "import/upload" && !job.uploaded -> mapOf(
              "form" to mapOf("url" to "${base}obvirix/v2/upload/${job.id}", "parameters" to mapOf("key" to job.uploadKey)),
            )
            task.operation == "export/url" && task.name in job.outputs -> mapOf(
              "files" to listOf(mapOf("filename" to job.outputs[task.name]!!.first, "url" to "${base}obvirix/v2/files/${job.id}/${job.outputs[task.name]!!.first}")),
            )
            else -> null
          }
          mapOf(
            "name" to task.name,
            "operation" to task.operation,
            "status" to when {
              task.name in job.errors -> "error"
              task.name in job.outputs -> "finished"
              else -> "waiting"
            },
            "message" to job.errors[task.name],
            "result" to result,
          )
        },
      ),
    )
  }

  /** The parts of a multipart/form-data body by field name: (file name, content). */
  private fun multipart(call: Call): Map<String, Pair<String, ByteArray>> {
    val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
      ?.takeIf { it.isNotEmpty() } ?: throw BadRequest("No multipart boundary")
    val body = call.body
    val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
    val parts = HashMap<String, Pair<String, ByteArray>>()
    var start = indexOf(body, delimiter, 0)
    while (start >= 0) {
      val partStart = start + delimiter.size
      if (body.size >= partStart + 2 && body[partStart] == '-'.code.toByte() && body[partStart + 1] == '-'.code.toByte()) break
      val next = indexOf(body, delimiter, partStart)
      if (next < 0) break
      val part = body.copyOfRange(partStart + 2, next - 2)
      val headerEnd = indexOf(part, "\r\n\r\n".toByteArray(), 0)
      if (headerEnd >= 0) {
        val headers = String(part, 0, headerEnd, Charsets.UTF_8)
        val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
        val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: ""
        if (name != null) parts[name] = fileName to part.copyOfRange(headerEnd + 4, part.size)
      }
      start = next
    }
    return parts
  }

  private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
    outer@ for (i in from..data.size - pattern.size) {
      for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
      return i
    }
    return -1
  }

  private val OPERATIONS = setOf("import/upload", "convert", "export/url")
}
