/*
 * Lets a caller hand Gson a generic type built at run time from a raw type and argument types; the
 * owner type is always null.
 */
package com.fg.happyda.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A parameterized type built at run time, e.g. BaseResponse&lt;Foo&gt; for Gson.
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Type raw;
    private final Type[] args;

    public ParameterizedTypeImpl(Type raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // Returns the caller's array itself, not a copy.
        return args;
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
