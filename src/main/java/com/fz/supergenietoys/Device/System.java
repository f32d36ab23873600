/*
 * Runs first-use setup of stored app data, then folder preparation, and swallows any exception
 * either step throws.
 */
package com.fz.supergenietoys.Device;

import android.content.Context;

public class System {
    public static void initialization(Context _context){
        try {
            //get id from server
            DataBaseSystem.setAppInfoToDataBase(_context);

            //prepair folder
            HardWare.makeFolder(_context);

        }catch (Exception x){}

    }
}
