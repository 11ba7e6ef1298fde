package com.telvovia.stbemu.update;

import org.greenrobot.greendao.database.Database;

final class DownloadCompletionHandler implements com.b.a.a.b_2 {

    private final TemporaryDataReader owner;
    private final Database archive;
    private final int index;

    DownloadCompletionHandler(TemporaryDataReader owner, Database archive, int index) {
        this.owner = owner;
        this.archive = archive;
        this.index = index;
    }

    @Override
    public final void a(Object s) {
        TemporaryDataReader.access$1900(archive, index, (com.b.a.a.c_2) s);
    }
}
