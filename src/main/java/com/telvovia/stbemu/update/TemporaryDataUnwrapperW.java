package com.telvovia.stbemu.update;

final class TemporaryDataUnwrapperW implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperW INSTANCE = new TemporaryDataUnwrapperW();

    private TemporaryDataUnwrapperW() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.access$2100((org.a.a.a.a_2) s);
    }
}
