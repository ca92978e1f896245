// Stand-in base of the address picker's entities: a named area.
package cn.qqtheme.framework.entity;

/**
 * An area with a name.
 */
public abstract class Area {
    private final String name;

    Area(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
