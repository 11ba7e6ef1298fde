/*
 * Shared Function that runs StoreUpgrade.readUpdateNews on the Database it receives, so the step
 * can be queued and applied as a StoreUpgrade upgrade step.
 */
package com.telvovia.stbemu.update;

import com.annimon.stream.function.Function;
import org.greenrobot.greendao.database.Database;

final class TemporaryDataUnwrapperT implements Function {

    private static final TemporaryDataUnwrapperT INSTANCE = new TemporaryDataUnwrapperT();

    private TemporaryDataUnwrapperT() {}

    public static Function getInstance() {
        return INSTANCE;
    }

    /**
     * Non-Database input throws ClassCastException.
     */
    @Override
    public final Object apply(Object s) {
        return StoreUpgrade.readUpdateNews((Database) s);
    }
}
