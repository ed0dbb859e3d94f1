/*
 * Holds one permission name string, laid out like Android's generated Manifest class.
 */
package com.daltetia.ekzxfw;

public final class Manifest {

    public static final class permission {
        public static final String ekzxfw = "getui.permission.GetuiService.com.daltetia.ekzxfw";
    }
}
