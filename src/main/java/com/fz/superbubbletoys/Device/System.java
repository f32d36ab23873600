/*
 * Runs startup setup, database seeding or refresh and then folder creation, silently dropping any
 * exception from either.
 */
package com.fz.superbubbletoys.Device;

import android.content.Context;

public class System
{
    public static void initialization(Context _context)
    {
        try
        {
            DataBaseSystem.setAppInfoToDataBase(_context);
            HardWare.makeFolder(_context);
                
        }
        catch (Exception ex)
        {
        }
    }
}
