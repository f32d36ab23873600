/*
 * Holds one video's name, tag, path and id as public fields. The four-argument constructor sets
 * all four, while the three-argument one leaves id null.
 */
package com.fz.supergenietoys.Device;

public class videoInfo {

    public String name;
    public String path;
    public String tag;
    public String id;

    public videoInfo(String _name, String _tag, String _path) {
        this.name = _name;
        this.tag = _tag;
        this.path = _path;

    }

    public videoInfo(String _id, String _name, String _tag, String _path) {
        this.name = _name;
        this.id = _id;
        this.tag = _tag;
        this.path = _path;

    }
}
