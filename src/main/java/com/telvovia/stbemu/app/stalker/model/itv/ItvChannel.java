/*
 * Data fields only. id is a primitive, so an unset id reads as 0, not null.
 */
package com.telvovia.stbemu.app.stalker.model.itv;

/** One entry of the portal's ITV channel list. */
public class ItvChannel {
    public int id;
    public String name;
    public String logo;
}
