/*
 * Sets the app up: writes its info to the database, then creates its folder, ignoring any
 * exception.
 */
package com.fz.ToyzAwesomeToys.Device;

import android.content.Context;

public class System {
    public static void initialization(Context _context){
        try{
            DataBaseSystem.setAppInfoToDataBase(_context);
            HardWare.makeFolder(_context);
        }
        catch (Exception ex){

        }
    }
}
