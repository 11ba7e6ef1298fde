/*
 * Gives each portal traffic handler three things: a URL substring list shared by all handlers, its
 * own ChannelCollector that the responses fill, and the SettingsManager that was current when the
 * handler was built. Each request URL goes to checkUrl2, and each response with its body goes to
 * checkData2.
 */
package com.telvovia.stbemu.stalker;

import com.telvovia.stbemu.settings.SettingsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import okhttp3.Response;

/** Base of the portal traffic handlers: the watched URL parts and what the traffic fills. */
public abstract class StalkerHandlerBase {
  /** Substrings of the URLs a handler acts on; subclasses add theirs in a static initialiser. */
  public static final List<String> allowedUrls = new ArrayList<>();

  public final ChannelCollector channelCollector = new ChannelCollector();
  /** Its profile field is always the active profile. */
  protected final SettingsManager deviceConfig = SettingsManager.getInstance();

  /** Called with the URL of each request. */
  public abstract void checkUrl2(String url);

  /** Called with each response and its body. */
  public abstract void checkData2(Response httpResponse, String body);

  /** The portal's channel or VOD list last seen, and the content now playing. */
  public static final class ChannelCollector {
    /** The channels in the order given; filled from a worker thread. */
    public final List<Channel> channels = Collections.synchronizedList(new ArrayList<>());
    /** 1 for ITV channels, 2 for VOD items. */
    public int listType;
    /**
     * Null until setPlayingContentId is given a value. It is boxed so that "no content" can be
     * told apart from id 0.
     */
    public Integer playingContentId;

    public final void setPlayingContentId(Integer playingContentId) {
      this.playingContentId = playingContentId;
    }

    public final void setListType(int listType) {
      this.listType = listType;
    }

    /**
     * Empties only the channels. listType and playingContentId keep their values.
     */
    public final void clear() {
      channels.clear();
    }

    /**
     * Each add takes the list's lock. Code that iterates channels must hold a synchronized block
     * on the list, as Collections.synchronizedList requires.
     */
    public final void addChannel(int id, String name, String logo) {
      channels.add(new Channel(id, name, logo));
    }
  }

  /**
   * Fields are set once in the package-private constructor, so only this package creates channels.
   */
  public static final class Channel {
    public final int id;
    public final String name;
    public final String logo;

    Channel(int id, String name, String logo) {
      this.id = id;
      this.name = name;
      this.logo = logo;
    }
  }
}
