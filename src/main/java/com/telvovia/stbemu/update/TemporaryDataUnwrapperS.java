/*
 * Shared Function that runs StoreUpgrade.readUpdates on the Database it receives, so the step can
 * be queued and applied as a StoreUpgrade upgrade step.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperS implements Function {

    private static final TemporaryDataUnwrapperS INSTANCE = new TemporaryDataUnwrapperS();

    private TemporaryDataUnwrapperS() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    /**
     * Non-Database input throws ClassCastException.
     */
    @Override
    public final Object apply(Object s) {
        return StoreUpgrade.readUpdates((Database) s);
    }
}
