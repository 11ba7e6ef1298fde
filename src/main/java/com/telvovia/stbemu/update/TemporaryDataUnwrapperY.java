package com.telvovia.stbemu.update;

import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperY implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperY INSTANCE = new TemporaryDataUnwrapperY();

    private TemporaryDataUnwrapperY() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.access$2300((Database) s);
    }
}
