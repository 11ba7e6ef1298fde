package com.telvovia.stbemu.update;

import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperAB implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperAB INSTANCE = new TemporaryDataUnwrapperAB();

    private TemporaryDataUnwrapperAB() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.access$2600((Database) s);
    }
}
