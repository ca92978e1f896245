// Stand-in for the address picker's county: a name.
package cn.qqtheme.framework.entity;

/**
 * A county or district.
 */
public class County extends Area {

    public County(String name) {
        super(name);
    }
}
