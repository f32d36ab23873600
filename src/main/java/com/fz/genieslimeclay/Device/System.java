/*
 * Sets up stored app data, then calls HardWare.makeFolder; an exception skips what remains and is
 * swallowed.
 */
package com.fz.genieslimeclay.Device;

import android.content.Context;

public class System {
    public static void initialization(Context _context) {
        try {
            DataBaseSystem.setAppInfoToDataBase(_context);
            HardWare.makeFolder(_context);
        } catch (Exception ex) {

        }

    }
}
