/*
 * Holds one video's name (YouTube video id and cache file name), label tag, thumbnail URL path and
 * an optional id.
 */
package com.fz.supertoyscollector.Device;

public class videoInfo {

    public String name;
    public String path;
    public String tag;
    public String id;

    public videoInfo(String _name,String _tag, String _path){
        name = _name;
        tag = _tag;
        path = _path;
    }

    public videoInfo(String _id ,String _name,String _tag, String _path){
        name = _name;
        id = _id;
        tag = _tag;
        path = _path;
    }

}
