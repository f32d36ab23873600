/*
 * Runs startup setup: prepares the database, then makes a folder; any exception silently skips
 * what remains.
 */
package com.fz.supertoyssurprises.Device;

import android.content.Context;

public class System {

    public static void initialization(Context _context) {
        try {
            DataBaseSystem.setAppInfoToDataBase(_context);
            HardWare.makeFolder(_context);
        } catch (Exception e) {

        }
    }

}
