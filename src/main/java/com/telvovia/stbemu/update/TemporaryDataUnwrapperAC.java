package com.telvovia.stbemu.update;

import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperAC implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperAC INSTANCE = new TemporaryDataUnwrapperAC();

    private TemporaryDataUnwrapperAC() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.access$1800((Database) s);
    }
}
