/*
 * Holds one video: name is its YouTube video id and cache file name, tag the caption, path the
 * thumbnail URL. The three-argument constructor leaves id null.
 */
package com.fz.supertoyssurprises.Device;

public class videoInfo {
    public String name;
    public String id;
    public String tag;
    public String path;

    public videoInfo(String _id,String _name,String _tag,String _path){
        this.name = _name;
        this.id = _id;
        this.tag = _tag;
        this.path = _path;
    }

    public videoInfo(String _name,String _tag,String _path){
        this.name = _name;
        this.tag = _tag;
        this.path = _path;
    }
}
