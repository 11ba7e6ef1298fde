package com.telvovia.stbemu.update;

import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperU implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperU INSTANCE = new TemporaryDataUnwrapperU();

    private TemporaryDataUnwrapperU() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.unwrapFourth((Database) s);
    }
}
