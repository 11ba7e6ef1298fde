/*
 * A plain record for one DBUPDATE row, which DBUpdateDao reads and writes field by field; a null
 * field is stored as SQL NULL.
 */
package com.telvovia.stbemu.database;

/**
 * One app update from the update server's list.
 */
public class DBUpdate {
    public Long id;
    public Integer version_id;
    public String version_name;
    public String package_name;
    public String url;
    public Boolean is_ignored;
}
