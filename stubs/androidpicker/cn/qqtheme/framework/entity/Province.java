// Stand-in for the address picker's province: a name and its cities.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;

/**
 * A province; fill getCities() before picking.
 */
public class Province extends Area {
    private final ArrayList<City> cities = new ArrayList<>();

    public Province(String name) {
        super(name);
    }

    public ArrayList<City> getCities() {
        return cities;
    }
}
