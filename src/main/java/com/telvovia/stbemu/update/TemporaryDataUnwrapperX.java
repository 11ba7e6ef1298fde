package com.telvovia.stbemu.update;

final class TemporaryDataUnwrapperX implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperX INSTANCE = new TemporaryDataUnwrapperX();

    private TemporaryDataUnwrapperX() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.access$2200((org.a.a.a.a_2) s);
    }
}
