package com.telvovia.stbemu.update;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class DownloadCompletionHandler implements Consumer {

    private final TemporaryDataReader owner;
    private final Database archive;
    private final int index;

    DownloadCompletionHandler(TemporaryDataReader owner, Database archive, int index) {
        this.owner = owner;
        this.archive = archive;
        this.index = index;
    }

    @Override
    public final void accept(Object s) {
        TemporaryDataReader.runStep(archive, index, (Function) s);
    }
}
