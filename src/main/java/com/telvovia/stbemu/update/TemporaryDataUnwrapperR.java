package com.telvovia.stbemu.update;

import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperR implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperR INSTANCE = new TemporaryDataUnwrapperR();

    private TemporaryDataUnwrapperR() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.unwrapFirst((Database) s);
    }
}
