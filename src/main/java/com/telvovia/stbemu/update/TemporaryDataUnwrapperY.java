/*
 * Shared Function that runs StoreUpgrade.writeBackSettings on the Database it receives, so the
 * step can be queued and applied as a StoreUpgrade upgrade step.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperY implements Function {

    private static final TemporaryDataUnwrapperY INSTANCE = new TemporaryDataUnwrapperY();

    private TemporaryDataUnwrapperY() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    /**
     * Non-Database input throws ClassCastException.
     */
    @Override
    public final Object apply(Object s) {
        return StoreUpgrade.writeBackSettings((Database) s);
    }
}
