package com.telvovia.stbemu.update;

import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperW implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperW INSTANCE = new TemporaryDataUnwrapperW();

    private TemporaryDataUnwrapperW() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.access$2100((Database) s);
    }
}
