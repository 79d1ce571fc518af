/*
 * Models a three-level region tree for a picker. Top-level entries hold ChildBeanXX children, and
 * those hold ChildBeanX entries. Each node has an id, name, code, coordinates, level and first
 * spelling.
 */
package com.zj.model.bean;

import com.guang.model.IPickerViewData;

import java.util.List;

public class AllAlineAddressBean implements IPickerViewData {

    public int id;
    public String name;
    public String code;
    /**
     * Coordinates are Strings at the top level but doubles at both child levels, so code that
     * reads them has to treat the levels differently.
     */
    public String gps_x;
    public String gps_y;
    public int nlevel;
    public String first_spell;

    public List<ChildBeanXX> child;

    /**
     * Only the top level implements IPickerViewData, and it shows name as the row text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class ChildBeanXX {
        public int id;
        public String name;
        public String code;
        public double gps_x;
        public double gps_y;
        public int nlevel;
        public String first_spell;

        public List<ChildBeanX> child;

        public static class ChildBeanX {

            public int id;
            public String name;
            public String code;
            public double gps_x;
            public double gps_y;
            public int nlevel;
            public String first_spell;

        }
    }


}
