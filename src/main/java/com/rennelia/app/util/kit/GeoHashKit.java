/*
 * Encodes a longitude and latitude into a 12-character geohash.
 */
package com.rennelia.app.util.kit;

public class GeoHashKit {

    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    private static final int PRECISION = 12;

    public static String encode(double lng, double lat) {
        // Each bit halves one range, starting with longitude and then alternating. Five bits make
        // one character of the base-32 alphabet, so 12 characters use 60 bits.
        double[] lngRange = {-180, 180};
        double[] latRange = {-90, 90};
        StringBuilder hash = new StringBuilder();
        boolean even = true;
        int bit = 0;
        int ch = 0;
        while (hash.length() < PRECISION) {
            double[] range = even ? lngRange : latRange;
            double value = even ? lng : lat;
            double mid = (range[0] + range[1]) / 2;
            ch <<= 1;
            // A value at or above the midpoint gives 1 and keeps the upper half: longitude 116
            // against a midpoint of 0 gives 1, and the range becomes 0 to 180.
            if (value >= mid) {
                ch |= 1;
                range[0] = mid;
            } else {
                range[1] = mid;
            }
            even = !even;
            if (++bit == 5) {
                hash.append(BASE32.charAt(ch));
                bit = 0;
                ch = 0;
            }
        }
        return hash.toString();
    }
}
