/*
 * Holds one static mutable flag, enabled, which starts true and is shared process-wide.
 */
package com.pelvalix.fxg.computerlauncher;

public class ConstActivity {

    public static boolean enabled = true;
}
