// Adapter: org.greenrobot.greendao.database.Database under the name the first commit uses (org.a.a.a.a_2).
package org.a.a.a;

import org.greenrobot.greendao.database.Database;

public final class a_2 {
    private final Database database;

    public a_2(Database database) {
        this.database = database;
    }

    public Database database() {
        return database;
    }
}
