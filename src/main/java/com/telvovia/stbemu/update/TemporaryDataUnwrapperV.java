/*
 * Shared Function that runs StoreUpgrade.readUpdateSchedule on the Database it receives, so the
 * step can be queued and applied as a StoreUpgrade upgrade step.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperV implements Function {

    private static final TemporaryDataUnwrapperV INSTANCE = new TemporaryDataUnwrapperV();

    private TemporaryDataUnwrapperV() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    /**
     * Non-Database input throws ClassCastException.
     */
    @Override
    public final Object apply(Object s) {
        return StoreUpgrade.readUpdateSchedule((Database) s);
    }
}
