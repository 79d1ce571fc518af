/*
 * Holds one selectable filter option, tagged with its section, an id, a name and a selected flag.
 * The flag is false unless the constructor sets it.
 */
package com.zj.model.bean;

public class FilterBean {

    public boolean select = false;
    public String name;
    public int id;
    public int section;

    public FilterBean(int section,int id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
        this.section = section;
    }
}
