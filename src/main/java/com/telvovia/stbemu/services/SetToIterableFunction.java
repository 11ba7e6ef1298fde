package com.telvovia.stbemu.services;

import java.util.HashSet;

final class SetToIterableFunction implements com.b.a.a.c_2 {

    private static final SetToIterableFunction INSTANCE = new SetToIterableFunction();

    private SetToIterableFunction() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        HashSet set = (HashSet) s;
        return com.b.a.e_2.a((Iterable) set);
    }
}
