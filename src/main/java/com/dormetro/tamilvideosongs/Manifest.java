/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.dormetro.tamilvideosongs;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dormetro.tamilvideosongs.permission.C2D_MESSAGE";
    }
}
