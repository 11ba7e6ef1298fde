/*
 * The id and title are fixed at construction. The flags start false and are set afterwards by
 * whoever builds the row.
 */
package com.telvovia.stbemu.gui;

/**
 * One row of the side drawer; the flags show the row's icons.
 */
final class DrawerItem {
    final int id;
    final String title;
    boolean reloadPortal;
    boolean nextPage;
    boolean prevPage;
    boolean info;
    boolean profileSettings;

    DrawerItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
