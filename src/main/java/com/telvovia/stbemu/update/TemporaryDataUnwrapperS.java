package com.telvovia.stbemu.update;

import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperS implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperS INSTANCE = new TemporaryDataUnwrapperS();

    private TemporaryDataUnwrapperS() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.unwrapSecond((Database) s);
    }
}
