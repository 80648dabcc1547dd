/*
 * Holds one custom permission name as a string constant.
 */
package com.welnetix.yang;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.onesignal.example.permission.C2D_MESSAGE";
    }
}
