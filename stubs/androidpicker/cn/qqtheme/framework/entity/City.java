// Stand-in for the address picker's city: a name and its counties.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;

/**
 * A city; fill getCounties() before picking.
 */
public class City extends Area {
    private final ArrayList<County> counties = new ArrayList<>();

    public City(String name) {
        super(name);
    }

    public ArrayList<County> getCounties() {
        return counties;
    }
}
