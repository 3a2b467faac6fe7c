/*
 * Builds an HTML report of a route and its stops with kotlinx.html, turns it into a string and
 * hands that string to a printer service. HtmlRoutePrinter gets its stylesheet, formatters,
 * arrival estimator and string resources from the injected RouteHtmlAdapter, so renderHtml only
 * combines route data with those helpers. The page is first built as an in-memory DOM. A JAXP
 * Transformer then writes it into a StringWriter after a hand-written doctype, and the Boolean
 * returned is whatever HtmlPrinterService.print reports.
 */
package com.veltavik.utils.printing

import com.veltavik.utils.printing.RouteHtmlAdapter
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.Stops
import com.eltavo.route_optimiser.R
import java.io.StringWriter
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import kotlinx.html.body
import kotlinx.html.div
import kotlinx.html.dom.createHTMLDocument
import kotlinx.html.h2
import kotlinx.html.head
import kotlinx.html.html
import kotlinx.html.style
import kotlinx.html.table
import kotlinx.html.td
import kotlinx.html.th
import kotlinx.html.thead
import kotlinx.html.tr
import kotlinx.html.unsafe
import printer.HtmlPrinterService
import app.model.Route

class HtmlRoutePrinter(
    private val htmlAdapter: RouteHtmlAdapter,
    private val htmlPrinterService: HtmlPrinterService,
) {
    suspend fun renderHtml(
        route: Route,
        stops: Stops,
    ): Boolean {

        val outWriter = StringWriter()
        val document = createHTMLDocument().html {
            head {
                style {
                    // unsafe inserts the stylesheet text without HTML escaping, so CSS characters
                    // such as > stay as written.
                    unsafe { +htmlAdapter.styleSheet }
                }
            }
            body {
                div(classes = "info") {
                    h2 {
                        +buildString {
                            append(route.title)
                            val formattedDate = htmlAdapter.formatter.formatDate(route.sortTime)
                            // The formatted date is added only when it differs from the title,
                            // which avoids a heading like "X - X" when the title already is that
                            // date.
                            if (route.title != formattedDate) {
                                append(" - ")
                                append(formattedDate)
                            }
                            append(" - Powered by Circuit")
                        }
                    }

                    // The totals line appears only when totalDuration is non-null; otherwise the
                    // info block holds just the heading.
                    stops.totalDuration()?.let { duration ->
                        val totalDistance = stops.totalDistance.value
                        val totalsLine =
                            htmlAdapter.application.resources.getString(
                                R.string.print_total_time,
                                htmlAdapter.formatter.formatDuration(duration)
                            ) + "   " + htmlAdapter.application.resources.getString(
                                R.string.print_total_distance,
                                htmlAdapter.formatter.formatDistance(totalDistance.valueInMeters)
                            )
                        +totalsLine
                    }
                }

                // The actual arrival column is only shown once at least half of the stops are done.
                val showActualArrival = stops.doneCount >= stops.stopCount() / 2

                table(classes = "table-style-three") {
                    thead {
                        tr {
                            th { +"#" }
                            th { +"Address" }
                            th { +"Estimated Arrival Time" }
                            // The header and every row test the same showActualArrival flag, which
                            // keeps the columns aligned. Because stopCount() / 2 uses integer
                            // division, a route of 5 stops needs only 2 done stops to show this
                            // column.
                            if (showActualArrival) {
                                th { +"Actual Arrival Time" }
                            }
                            th { +"Notes" }
                        }
                    }

                    for (stop in stops.list) {
                        // Each stop is estimated against the whole route and stop list. The
                        // estimate fills the estimated column and, for attempted stops, also feeds
                        // the time-window status.
                        val estimate = htmlAdapter.estimator.estimate(route, stops, stop)
                        val arrivalTime = stop.delivery.attemptedAt
                        tr {
                            // A stop with no number gets an empty cell rather than the text
                            // "null".
                            td { +(stops.stopNumber(stop)?.toString() ?: "") }
                            td { +htmlAdapter.formatter.formatAddress(stop.address) }
                            td { +htmlAdapter.formatter.formatTime(estimate.arrival) }
                            if (showActualArrival) {
                                // A stop that has not been attempted still gets an empty cell, so
                                // the row keeps the same column count as the header.
                                val actualArrival = if (arrivalTime != null) {
                                    htmlAdapter.formatter.formatTimeWindowStatus(arrivalTime, estimate)
                                } else {
                                    ""
                                }
                                td { +actualArrival }
                            }
                            td {
                                +(if (stop.type == StopType.END) {
                                    htmlAdapter.application.getString(R.string.print_end_location)
                                } else {
                                    stop.notes
                                })
                            }
                        }
                    }
                }
            }
        }

        // Transform the DOM document into an HTML string.
        outWriter.write("<!DOCTYPE html>\n")
        val domSource = DOMSource(document.documentElement)
        val streamResult = StreamResult(outWriter)

        val transformer = TransformerFactory.newInstance().newTransformer().apply {
            setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes")
            setOutputProperty(OutputKeys.METHOD, "html")
            setOutputProperty(OutputKeys.ENCODING, "UTF-8")
            // This Apache-namespaced key sets two-space nesting and takes effect only together
            // with INDENT set to yes.
            setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
            setOutputProperty(OutputKeys.INDENT, "yes")
        }
        transformer.transform(domSource, streamResult)

        val htmlString = outWriter.toString()

        // The HTML string is passed on unchanged, and the suspending print call supplies the
        // Boolean result.
        return htmlPrinterService.print(htmlString)
    }
}
