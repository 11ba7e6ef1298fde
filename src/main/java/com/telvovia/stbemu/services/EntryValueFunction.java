package com.telvovia.stbemu.services;

import java.util.Map;

final class EntryValueFunction implements com.b.a.a.c_2 {

    private static final EntryValueFunction INSTANCE = new EntryValueFunction();

    private EntryValueFunction() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return ((Map.Entry) s).getValue();
    }
}
