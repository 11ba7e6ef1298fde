/*
 * A plain record for one UPDATESCHEDULE row, which UpdateScheduleDao reads and writes in column
 * order.
 */
package com.telvovia.stbemu.database;

/**
 * When the app checks for updates: week days ("1:4", Calendar numbering) and time "HH:mm".
 */
public class UpdateSchedule {
    public Long id;
    public boolean auto_check_updates;
    public String days_to_install;
    public String time_to_install;
    /**
     * Primitive, so it is never null in a row and is 0 on a new object.
     */
    public long next_check_timestamp;
    /** The update server's folder URL (README); empty until the user sets it. */
    public String update_server_url;
}
