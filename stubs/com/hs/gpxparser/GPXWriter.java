// Stand-in for me.himanshusoni.gpxparser:gpx-parser (com.hs.gpxparser, not served): a small GPX 1.1
// reader and writer for the waypoints and routes the app imports and exports.
package com.hs.gpxparser;

import com.hs.gpxparser.modal.GPX;
import com.hs.gpxparser.modal.Route;
import com.hs.gpxparser.modal.Waypoint;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class GPXWriter {
  public GPXWriter() {}

  public void writeGPX(GPX gpx, OutputStream out) throws IOException {
    Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
    writer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    writer.write("<gpx version=\"1.1\" creator=\"com.hs.gpxparser\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n");
    for (Waypoint waypoint : gpx.getWaypoints()) point(writer, "wpt", waypoint);
    for (Route route : gpx.getRoutes()) {
      writer.write("<rte>\n");
      for (Waypoint waypoint : route.getRoutePoints()) point(writer, "rtept", waypoint);
      writer.write("</rte>\n");
    }
    writer.write("</gpx>\n");
    writer.flush();
  }

  /**
   * Writes only lat, lon and name; other waypoint fields the library writes, such as ele and time,
   * are left out.
   */
  private static void point(Writer writer, String tag, Waypoint waypoint) throws IOException {
    writer.write("<" + tag + " lat=\"" + waypoint.getLatitude() + "\" lon=\"" + waypoint.getLongitude() + "\">");
    if (waypoint.getName() != null) writer.write("<name>" + escape(waypoint.getName()) + "</name>");
    writer.write("</" + tag + ">\n");
  }

  private static String escape(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
