/*
 * Consumer bound to one database and old schema version: each Function it receives is run as a
 * StoreUpgrade step against that database and version.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class DownloadCompletionHandler implements Consumer {

    private final StoreUpgrade owner;
    private final Database db;
    private final int oldVersion;

    DownloadCompletionHandler(StoreUpgrade owner, Database db, int oldVersion) {
        this.owner = owner;
        this.db = db;
        this.oldVersion = oldVersion;
    }

    /**
     * The element must be a Function; db and oldVersion come from construction, so every step sees
     * the same pair.
     */
    @Override
    public final void accept(Object s) {
        StoreUpgrade.runStep(db, oldVersion, (Function) s);
    }
}
