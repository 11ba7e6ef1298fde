/*
 * Unlike ItvChannel, id is an Integer, so an unset id stays null rather than 0.
 */
package com.telvovia.stbemu.app.stalker.model.vod;

/** One entry of the portal's VOD list. */
public class VodItem {
    public Integer id;
    public String name;
    public String logo;
    public String screenshot;
}
