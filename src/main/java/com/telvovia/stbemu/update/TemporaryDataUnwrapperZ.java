package com.telvovia.stbemu.update;

import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperZ implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperZ INSTANCE = new TemporaryDataUnwrapperZ();

    private TemporaryDataUnwrapperZ() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.access$2400((Database) s);
    }
}
