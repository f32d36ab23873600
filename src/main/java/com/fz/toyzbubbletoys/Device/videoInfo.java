/*
 * Holds one video row: the video key used in the player intent and in the thumbnail file name, the
 * caption, the thumbnail address and the database id.
 */
package com.fz.toyzbubbletoys.Device;

public class videoInfo {

    /**
     * This form leaves id null.
     */
    public videoInfo(String _name , String _tag , String _path){
        this.name = _name;
        this.tag = _tag;
        this.path = _path;
    }

    public videoInfo(String _id , String _name , String _tag , String _path){
        this.name = _name;
        this.id = _id;
        this.tag = _tag;
        this.path = _path;
    }

    // database
    public String id;
    public String name;
    public String path;
    public String tag;

}
