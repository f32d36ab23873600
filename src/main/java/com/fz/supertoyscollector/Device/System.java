/*
 * Runs start-up setup: seeds or refreshes the database, then makes the folder, swallowing any
 * exception.
 */
package com.fz.supertoyscollector.Device;

import android.content.Context;

public class System {
    public static void initialization(Context _context){
        try {
            DataBaseSystem.setAppInfoToDataBase(_context);
            HardWare.makeFolder(_context);
        }catch (Exception e){}
    }
}
