package com.telvovia.stbemu.update;

import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperT implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperT INSTANCE = new TemporaryDataUnwrapperT();

    private TemporaryDataUnwrapperT() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.unwrapThird((Database) s);
    }
}
