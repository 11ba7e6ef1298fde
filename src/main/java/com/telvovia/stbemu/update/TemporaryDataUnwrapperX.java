package com.telvovia.stbemu.update;

import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperX implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperX INSTANCE = new TemporaryDataUnwrapperX();

    private TemporaryDataUnwrapperX() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.access$2200((Database) s);
    }
}
