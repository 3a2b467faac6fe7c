/*
 * Builds a printable HTML page for a route and returns it as a string. renderHtml asks
 * createDocument for a DOM tree built with kotlinx.html, then serializes that tree through a
 * StringWriter. The page has three parts: the inline stylesheet, an info block with the title and
 * the route totals, and a table with one row per stop. The CSS class names in styleSheet must
 * match the classes that createDocument assigns.
 */
package com.veltavik.utils.printing

import android.app.Application
import com.veltavik.utils.formatters.ApplicationTextCreators
import routes.StopStore
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.eltavo.route_optimiser.R
import kotlinx.html.body
import kotlinx.html.div
import kotlinx.html.h1
import kotlinx.html.head
import kotlinx.html.html
import kotlinx.html.style
import kotlinx.html.table
import kotlinx.html.td
import kotlinx.html.th
import kotlinx.html.thead
import kotlinx.html.tr
import kotlinx.html.unsafe
import kotlinx.html.dom.createHTMLDocument
import kotlinx.html.dom.write
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.w3c.dom.Document
import java.io.StringWriter

/**
 * What a printable HTML page of a route is made with: its stylesheet, the texts' formatter and the
 * stops' arrival estimates (HtmlRoutePrinter writes the page).
 */
class RouteHtmlAdapter(
  val application: Application,
  val formatter: ApplicationTextCreators,
  val estimator: StopStore,
) {

  /**
   * Only the "info" and "table-style-three" classes are used by createDocument, so renaming a
   * class here or there breaks the styling. Even-numbered body rows get a tinted background.
   */
  val styleSheet = """
        body,
        html {
            margin: 0px;
            padding: 0px;
            border: 0px;
            width: 100%;
        }
        
        table.table-style-three {
            font-size: 11px;
            color: #333333;
            border-width: 1px;
            border-color: #3A3A3A;
            border-collapse: collapse;
            white-space: normal;
            margin: 16px;
            width: calc(100% - 32px);
        }
        
        table.table-style-three th {
            border-width: 1px;
            padding: 8px;
            border-style: solid;
            border-color: #0451C5;
            background-color: #1874FF;
            color: #ffffff;
        }
        
        table.table-style-three th:first-child {
            min-width:2em;
        }
        
        table.table-style-three tr:nth-child(even) td {
            background-color: #E4EFFF;
        }
        
        table.table-style-three td {
            border-width: 1px;
            padding: 8px;
            border-style: solid;
            border-color: #5D9EFF;
            background-color: #ffffff;
            word-break:break-all;
        }
        
        .info {
            margin-left: 16px;
            font-size: 16px;
            float: left;
            padding-bottom:16px;
        }
        
        h1 {
            font-size: 20px;
            margin: 0px;
            margin-top: 16px;
            margin-bottom: 16px;
        }
    """

  private fun createDocument(route: Route, stops: Stops): Document {
    // The actual arrival time column is hidden while fewer than half of the stops are unplanned
    val showActualArrival = !(stops.unplanned.size < stops.allStops.size / 2)

    val document = createHTMLDocument().html {
      head {
        style {
          // The CSS is emitted as raw text rather than escaped element text.
          unsafe { +styleSheet }
        }
      }
      body {
        div(classes = "info") {
          val title = StringBuilder()
          title.append(route.title)
          // The date comes from the device clock on the day of printing, not from the route.
          val today = LocalDate.now()
          val todayStr = formatter.formatDate(today)
          // Do not add the date again if the route name already contains it
          if (route.title != todayStr) {
            title.append(" - ").append(todayStr)
          }
          title.append(" - Powered by Circuit")
          h1 {
            text(title.toString())
          }

          // Add total driving time and distance.
          val totalDuration = stops.totalDuration()
          // The totals line appears only when both duration and distance are known. Otherwise the
          // info block holds just the heading.
          if (totalDuration != null) {
            val totalDistance = stops.totalDistance.value
            if (totalDistance != null) {
              text(
                application.resources.getString(
                  R.string.print_total_time,
                  formatter.formatDuration(totalDuration)
                ) + "   " + application.resources.getString(
                  R.string.print_total_distance,
                  formatter.formatDistance(totalDistance.valueInMeters)
                )
              )
            }
          }
        }
        table(classes = "table-style-three") {
          thead {
            tr {
              th {
                text("#")
              }
              th {
                text("Address")
              }
              th {
                text("Estimated Arrival Time")
              }
              // The header and the per-row cell test the same flag, which keeps the table's
              // columns aligned.
              if (showActualArrival) {
                th {
                  text("Actual Arrival Time")
                }
              }
              th {
                text("Notes")
              }
            }
          }
          // Rows follow the order of stops.list. A stop with no stop number gets a blank first
          // cell.
          stops.list.forEach { stop ->
            tr {
              td {
                text(stops.stopNumber(stop)?.toString() ?: "")
              }
              td {
                text(formatter.formatAddress(stop.address))
              }
              td {
                // A stop without an arrival time shows the current time instead of an empty cell.
                val arrivalTime = stop.arrivalTime ?: Instant.now()
                text(formatter.formatTime(arrivalTime))
              }
              if (showActualArrival) {
                td {
                  // The cell is filled only after a delivery attempt. It compares the attempt time
                  // with the estimator's estimate for that stop, and is empty otherwise.
                  text(stop.delivery.attemptedAt?.let { formatter.formatTimeWindowStatus(it, estimator.estimate(route, stops, stop)) }.orEmpty())
                }
              }
              td {
                text(
                  if (stop.type == StopType.END) application.getString(R.string.print_end_location) else stop.notes
                )
              }
            }
          }
        }
      }
    }

    return document
  }

  fun renderHtml(route: Route, stops: Stops): String {
    // The second argument requests pretty-printed output. write returns the same writer, so
    // toString yields the whole page.
    return StringWriter()
      .write(createDocument(route, stops), true)
      .toString()
  }
}
