/*
 * Shared Function that runs StoreUpgrade.readSettings on the Database it receives, so the step can
 * be queued and applied as a StoreUpgrade upgrade step.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperR implements Function {

    private static final TemporaryDataUnwrapperR INSTANCE = new TemporaryDataUnwrapperR();

    private TemporaryDataUnwrapperR() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    /**
     * Non-Database input throws ClassCastException.
     */
    @Override
    public final Object apply(Object s) {
        return StoreUpgrade.readSettings((Database) s);
    }
}
