package com.veltavik.utils.printing

import android.app.Application
import com.veltavik.utils.formatters.ApplicationTextCreators
import routes.StopStore

/**
 * What a printable HTML page of a route is made with: its stylesheet, the texts' formatter and the
 * stops' arrival estimates (HtmlRoutePrinter writes the page).
 */
class RouteHtmlAdapter(
  val application: Application,
  val formatter: ApplicationTextCreators,
  val estimator: StopStore,
) {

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
}
