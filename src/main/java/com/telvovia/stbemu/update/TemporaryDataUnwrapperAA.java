package com.telvovia.stbemu.update;

import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperAA implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperAA INSTANCE = new TemporaryDataUnwrapperAA();

    private TemporaryDataUnwrapperAA() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.access$2500((Database) s);
    }
}
