// Stand-in for me.himanshusoni.gpxparser:gpx-parser (com.hs.gpxparser, not served): a small GPX 1.1
// reader and writer for the waypoints and routes the app imports and exports.
package com.hs.gpxparser;

import com.hs.gpxparser.modal.GPX;
import com.hs.gpxparser.modal.Route;
import com.hs.gpxparser.modal.Waypoint;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/** Reads the wpt elements and the rte elements with their rtept points. */
public class GPXParser {
  public GPXParser() {}

  public GPX parseGPX(InputStream in) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Element root = factory.newDocumentBuilder().parse(in).getDocumentElement();
    GPX gpx = new GPX();
    // Only wpt and rte children are read; tracks and metadata, which the library parses, are
    // skipped.
    for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (!(node instanceof Element)) continue;
      Element element = (Element) node;
      if ("wpt".equals(localName(element))) {
        gpx.addWaypoint(waypoint(element));
      } else if ("rte".equals(localName(element))) {
        Route route = new Route();
        NodeList points = element.getChildNodes();
        for (int i = 0; i < points.getLength(); i++) {
          Node point = points.item(i);
          if (point instanceof Element && "rtept".equals(localName((Element) point))) {
            route.addRoutePoint(waypoint((Element) point));
          }
        }
        gpx.addRoute(route);
      }
    }
    return gpx;
  }

  private static String localName(Element element) {
    return element.getLocalName() != null ? element.getLocalName() : element.getTagName();
  }

  /**
   * Reads only lat, lon and name; the library also fills elevation, time, description and other
   * fields.
   */
  private static Waypoint waypoint(Element element) {
    Waypoint waypoint = new Waypoint(Double.parseDouble(element.getAttribute("lat")),
        Double.parseDouble(element.getAttribute("lon")));
    NodeList children = element.getChildNodes();
    for (int i = 0; i < children.getLength(); i++) {
      Node child = children.item(i);
      if (child instanceof Element && "name".equals(localName((Element) child))) {
        waypoint.setName(child.getTextContent());
      }
    }
    return waypoint;
  }
}
