/*
 * A plain record for one DBUPDATENEWS row, read and written by DBUpdateNewsDao.
 */
package com.telvovia.stbemu.database;

/**
 * What one update brings, in one language.
 */
public class DBUpdateNews {
    public Long id;
    public Long update_id;
    public String lang;
    public String text;
}
