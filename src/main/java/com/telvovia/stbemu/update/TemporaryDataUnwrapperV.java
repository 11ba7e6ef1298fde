package com.telvovia.stbemu.update;

import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperV implements com.b.a.a.c_2 {

    private static final TemporaryDataUnwrapperV INSTANCE = new TemporaryDataUnwrapperV();

    private TemporaryDataUnwrapperV() {}

    public static com.b.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object s) {
        return TemporaryDataReader.access$2000((Database) s);
    }
}
