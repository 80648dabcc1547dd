/*
 * Returns a fixed descriptive string and uses no state or input.
 */
package com.welnetix.yang.util;

public class TestUtils {
    public static String getJarInfo(){
        return "This is a Jar info.";
    }

}
