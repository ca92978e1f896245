package com.fg.happyda.bean;

import java.util.List;

/**
 * One page of a paged list.
 */
public class Page<T> {

    private List<T> rows;
    private int totalCount;

    public List<T> getRows() {
        return rows;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
