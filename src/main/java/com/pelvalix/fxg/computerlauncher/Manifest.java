/*
 * Empty nested holders for permission and permission-group name constants.
 */
package com.pelvalix.fxg.computerlauncher;

public final class Manifest {
    public static final class permission {
    }

    public static final class permission_group {
    }
}
