/*
 * Converts between the app's routes and GPX data using the gpxparser library. Export writes a
 * route's waypoints as one GPX route to a file on external storage and hands it to a share chooser
 * or to mail apps. Import reads a GPX document from a content URI back into waypoints. Both
 * methods catch every exception and log it, so callers see no error beyond a missing chooser or a
 * null result.
 */
package com.eltavo.route_optimiser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;

import com.hs.gpxparser.GPXParser;
import com.hs.gpxparser.GPXWriter;
import com.hs.gpxparser.modal.GPX;
import com.eltavo.route_optimiser.model.Route;
import com.eltavo.route_optimiser.model.Waypoint;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class GPXUtils {

    //Writes the route to a gpx file and shares it via intent,
    //or e-mails it to support when reporting an optimization issue
    public static void exportToGPX(Context context, Route route, boolean reportIssue) {
        GPX gpx = new GPX();
        com.hs.gpxparser.modal.Route gpxRoute = new com.hs.gpxparser.modal.Route();
        // Waypoints are written in route order, and each is named by its first address line only.
        for (int i = 0; i < route.getWaypoints().size(); i++) {
            Waypoint waypoint = route.getWaypoints().get(i);
            com.hs.gpxparser.modal.Waypoint gpxWaypoint = new com.hs.gpxparser.modal.Waypoint(
                    waypoint.getLatitude(), waypoint.getLongitude());
            gpxWaypoint.setName(waypoint.getAddressLineOne());
            gpxRoute.addRoutePoint(gpxWaypoint);
        }

        gpx.addRoute(gpxRoute);

        GPXWriter gpxWriter = new GPXWriter();

        try {
            // The file has a fixed name at the storage root, so each export replaces the previous
            // file.
            File file = new File(Environment.getExternalStorageDirectory() + "/route.gpx");
            FileOutputStream fos = new FileOutputStream(file);
            gpxWriter.writeGPX(gpx, fos);

            Intent intent = new Intent(Intent.ACTION_SEND);
            if (file.exists()) {
                if (reportIssue) {
                    ArrayList<Uri> uriArrayList = new ArrayList<Uri>();
                    uriArrayList.add(Uri.fromFile(file));

                    // This mailto intent is used only to ask which apps handle mail. Each match
                    // becomes an explicit multi-send intent that carries the file and is labelled
                    // with that app's name and icon.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto","support@mail.example", null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Circuit: Optimization Issue");

                    List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(emailIntent, 0);

                    List<Intent> emailIntents = new ArrayList<>();
                    for (ResolveInfo resInfo : resolveInfoList) {
                        Intent appEmailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
                        appEmailIntent.setComponent(
                                new ComponentName(resInfo.activityInfo.packageName, resInfo.activityInfo.name));
                        appEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                        appEmailIntent.putExtra(Intent.EXTRA_SUBJECT, "Circuit: Optimization Issue");
                        appEmailIntent.putExtra(Intent.EXTRA_TEXT, "This route doesn't optimize, please fix it.");
                        appEmailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriArrayList);
                        emailIntents.add(new LabeledIntent(appEmailIntent, resInfo.activityInfo.packageName, resInfo.loadLabel(context.getPackageManager()), resInfo.icon));
                    }

                    // The last mail intent becomes the chooser's main target, and the others
                    // appear as extra choices. With no mail app the list is empty, so remove
                    // throws and the catch below only logs it.
                    Intent chooserIntent = Intent.createChooser(emailIntents.remove(emailIntents.size() - 1), "Send Route");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) emailIntents.toArray(new LabeledIntent[emailIntents.size()]));

                    context.startActivity(chooserIntent);
                } else {
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file.getPath()));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Optimized Route");
                    intent.putExtra(Intent.EXTRA_TEXT, "Route produced by Route Optimizer\n\nhttps://play.google.com/store/apps/details?id=com.eltavo.route_optimiser");
                    context.startActivity(Intent.createChooser(intent, "Share File"));
                }
            }

        } catch (Exception e) {
            Log.e("LOG", "shit");
        }
    }

    public static List<Waypoint> importGPX(Context context, Uri uri) {
        GPXParser parser = new GPXParser();
        ArrayList<Waypoint> waypoints = new ArrayList<>();
        try {
            GPX result = parser.parseGPX(context.getContentResolver().openInputStream(uri));

            ArrayList<com.hs.gpxparser.modal.Waypoint> points;
            // Prefers the first route the routes collection's iterator yields and falls back to
            // loose waypoints. With neither it returns null, while a route with no points gives an
            // empty list.
            if (result.getRoutes().size() > 0) {
                points = result.getRoutes().iterator().next().getRoutePoints();
            } else if (result.getWaypoints().size() > 0) {
                points = new ArrayList<>(result.getWaypoints());
            } else {
                return null;
            }

            for (com.hs.gpxparser.modal.Waypoint point : points) {
                Waypoint waypoint = new Waypoint();

                // The name is split on commas. "12 High St, Springfield, UK" gives line one "12
                // High St" and line two " Springfield", keeping its leading space and dropping the
                // rest. A missing name becomes "", which leaves both lines empty.
                String[] address = (point.getName() != null ? point.getName() : "").split(",");
                waypoint.setAddressLineOne(address[0]);
                if (address.length > 1) {
                    waypoint.setAddressLineTwo(address[1]);
                } else {
                    waypoint.setAddressLineTwo("");
                }

                waypoint.setLatitude(point.getLatitude());
                waypoint.setLongitude(point.getLongitude());
                waypoints.add(waypoint);
            }

            return waypoints;
        } catch (Exception e) {
            Log.e("LOG", "shit", e);
            return null;
        }
    }
}
