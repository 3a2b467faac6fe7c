/*
 * Reads a KML document from a content URI and turns each placemark into a Waypoint, pulling
 * coordinates, name and description out with regular expressions. The whole text is lowercased
 * first so tag matching ignores case, which also lowercases the extracted names and notes. The
 * list is returned only when it holds at least one placemark; null is returned when there are none
 * or when any step throws, such as an unreadable stream or a coordinate that does not parse.
 */
package com.eltavo.route_optimiser.import_export;

import android.content.Context;
import android.net.Uri;

import com.eltavo.route_optimiser.Utils;
import com.eltavo.route_optimiser.model.Waypoint;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KmlParser {
    public static ArrayList<Waypoint> parse(Context context, Uri intentUri) {
        try {
            String kml = Utils.readInputStreamAsString(context.getContentResolver().openInputStream(intentUri)).toLowerCase();

            ArrayList<Waypoint> waypointList = new ArrayList<>();

            // ".*?" is lazy and, with DOTALL, also matches line breaks ("\n" and "\r"), so each match
            // stops at the nearest closing tag.
            Pattern placemarkFinder = Pattern.compile("<placemark>.*?<\\/placemark>", Pattern.DOTALL);
            Pattern coordinateFinder = Pattern.compile("<coordinates>.*?<\\/coordinates>", Pattern.DOTALL);
            Pattern nameFinder = Pattern.compile("<name>.*?<\\/name>", Pattern.DOTALL);
            Pattern descriptionFinder = Pattern.compile("<description>.*?<\\/description>", Pattern.DOTALL);

            Matcher placemarkMatcher = placemarkFinder.matcher(kml);

            while(placemarkMatcher.find()) {
                String placemarkContent = placemarkMatcher.group(0);
                Waypoint addMe = new Waypoint();
                Matcher coordinateMatcher = coordinateFinder.matcher(placemarkContent);
                Matcher nameMatcher = nameFinder.matcher(placemarkContent);
                Matcher descriptionMatcher = descriptionFinder.matcher(placemarkContent);
                if(coordinateMatcher.find()) {
                    // 13 and 14 are the lengths of "<coordinates>" and "</coordinates>". KML lists
                    // longitude first, so "-0.12,51.5,0" gives longitude -0.12 and latitude 51.5,
                    // and the altitude is ignored.
                    String coordinates = coordinateMatcher.group(0).substring(13, coordinateMatcher.group(0).length() - 14).trim();
                    addMe.setLatitude(Double.parseDouble(coordinates.split(",")[1]));
                    addMe.setLongitude(Double.parseDouble(coordinates.split(",")[0]));
                }
                if(nameMatcher.find()) {
                    // 6 and 7 are the lengths of "<name>" and "</name>". Text before the first
                    // comma becomes line one and text between the first and second commas becomes
                    // line two, each passed through Utils.capitalizeWords.
                    String address = nameMatcher.group(0).substring(6, nameMatcher.group(0).length() - 7).trim();
                    String[] chunks = address.split(",");
                    addMe.setAddressLineOne(Utils.capitalizeWords(chunks[0]));
                    if(chunks.length > 1) {
                        addMe.setAddressLineTwo(Utils.capitalizeWords(chunks[1]));
                    } else {
                        addMe.setAddressLineTwo("");
                    }
                }
                if(descriptionMatcher.find()) {
                    // 13 and 14 are the lengths of "<description>" and "</description>"; the notes
                    // keep their lowercased form.
                    String notes = descriptionMatcher.group(0).substring(13, descriptionMatcher.group(0).length() - 14).trim();
                    addMe.setNotes(notes);
                }

                // A placemark is added even when any of the three tags is missing, leaving those
                // fields unset.
                waypointList.add(addMe);
            }

            if(waypointList.size() > 0) {
                return waypointList;
            }
        } catch (Exception e) {}
        return null;
    }
}
