/*
 * Holds the app's push message permission name as a string constant.
 */
package com.telnono.pro.battleislandspro;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.telnono.pro.battleislandspro.permission.C2D_MESSAGE";
    }
}
