// Stand-in data of the search API: the places listed in places.tsv next to this class.
package com.amap.api.services;

import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A known place; places.tsv has one a line: name, address, latitude, longitude, tab-separated.
 */
public class Place {
    private static List<Place> all;
    public final String name;
    public final String address;
    public final LatLonPoint point;

    private Place(String name, String address, LatLonPoint point) {
        this.name = name;
        this.address = address;
        this.point = point;
    }

    /** All places, read once; empty if the file is missing. */
    public static synchronized List<Place> all() {
        if (all != null) return all;
        all = new ArrayList<>();
        InputStream in = Place.class.getResourceAsStream("places.tsv");
        if (in == null) return all;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] f = line.split("\t");
                if (f.length == 4) {
                    all.add(new Place(f[0], f[1], new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3]))));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return all;
    }

    /** Distance in metres, flat-earth approximation (good over a few kilometres). */
    public double distanceTo(LatLonPoint p) {
        double dy = point.getLatitude() - p.getLatitude();
        double dx = (point.getLongitude() - p.getLongitude()) * Math.cos(Math.toRadians(p.getLatitude()));
        return Math.sqrt(dx * dx + dy * dy) * 111195;
    }
}
