package com.fz.toyzbubbletoys.Device;

import android.content.Context;

public class System {

    /**
     * Initializes the app : sets app info and default videos in the data base,
     * then creates the app folders.
     * @param _context
     */
    public static void initialization(Context _context){

        // Any exception is swallowed, so a failure in setAppInfoToDataBase also skips makeFolder.
        try {

            DataBaseSystem.setAppInfoToDataBase(_context);

            // create folders , after create data base
			HardWare.makeFolder(_context);
        } catch (Exception e) {

        }
    }
}
