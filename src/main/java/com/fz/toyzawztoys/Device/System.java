/*
 * Runs startup setup: database sync, then the folder; an exception anywhere stops the rest
 * silently.
 */
package com.fz.toyzawztoys.Device;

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
