/*
 * Watches Stalker portal traffic and copies what it learns into the inherited channelCollector.
 * The static initializer registers five query fragments in the shared allowedUrls collection.
 * isAllowedUrl tests a URL against them, and checkUrl2 reads the content id from a playback log
 * request. checkData2 parses responses for TV channel lists, VOD lists and the STB profile. Both
 * check methods run the matching branch for each fragment found and catch exceptions per fragment,
 * so a failure inside a branch is printed rather than thrown to the caller.
 */
package com.telvovia.stbemu.stalker;

import android.content.Context;
import android.content.Intent;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.telvovia.stbemu.activities.StalkerLoginActivity;
import com.telvovia.stbemu.app.stalker.model.StalkerResponse;
import com.telvovia.stbemu.app.stalker.model.itv.ItvChannel;
import com.telvovia.stbemu.app.stalker.model.profile.ProfileResponse;
import com.telvovia.stbemu.app.stalker.model.vod.VodItem;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.util.log.AppLogger;

import io.reactivex.schedulers.Schedulers;
import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Response;

public class StalkerDataHandler extends StalkerHandlerBase {
  private static final AppLogger LOG = AppLogger.forClass(StalkerDataHandler.class);

  /**
   * Captures the digits after the first content_id=; the COMMENTS flag changes nothing here
   * because the pattern holds no whitespace or # characters.
   */
  private static final Pattern CONTENT_ID_PATTERN =
      Pattern.compile("content_id=(\\d+)", Pattern.COMMENTS);

  private final Context context;
  /**
   * One Gson instance, built in the constructor and reused for every response body.
   */
  private Gson gson;

  public StalkerDataHandler(Context context) {
    super();

    this.context = context;
    gson = new GsonBuilder().create();
  }

  /**
   * Plain substring test: true as soon as any registered fragment occurs anywhere in url, false if
   * none does.
   */
  public static boolean isAllowedUrl(String url) {
    for (String allowedUrl : allowedUrls) {
      if (url.contains(allowedUrl)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final void checkUrl2(final String url) {
    // Each fragment found in url is dispatched by exact string in the switch, so the case labels
    // must match the strings added in the static block character for character.
    Stream.of(allowedUrls)
        .filter(url::contains)
        .forEach(
            allowed -> {
              new StringBuilder("checkUrl(").append(url).append(", ").append(allowed).append(")");

              try {
                // Only the playback log fragment has a case here; any other matching fragment
                // falls through the switch and does nothing.
                switch (allowed) {
                  case "?type=stb&action=log&real_action=play":
                    {
                      final Matcher matcher = CONTENT_ID_PATTERN.matcher(url);

                      if (matcher.find()) {
                        // For example a URL ending in content_id=1234 gives 1234; a run of digits
                        // too long for an int throws NumberFormatException, which the catch below
                        // prints.
                        final Integer contentId = Integer.valueOf(matcher.group(1));
                        new StringBuilder("Playing content id: ").append(contentId);

                        channelCollector.setPlayingContentId(contentId);
                      } else {
                        // When no id is present, 0 is stored so that an earlier playing id does
                        // not linger.
                        channelCollector.setPlayingContentId(Integer.valueOf(0));

                        LOG.log("Content id not found!");
                      }

                      break;
                    }
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            });
  }

  @Override
  public final void checkData2(final Response httpResponse, final String body) {
    String requestUrl = httpResponse.request().url().toString();
    Stream.of(allowedUrls)
        .filter(requestUrl::contains)
        .forEach(
            allowed -> {
              String url = httpResponse.request().url().toString();
              new StringBuilder("checkData(").append(url).append(", ").append(allowed).append(")");

              try {
                switch (allowed) {
                  case "?type=itv&action=get_all_channels":
                  case "?type=itv&action=get_ordered_list":
                    // List type 1 is set for the two ITV fragments and 2 for the VOD one; the
                    // collector is cleared before parsing, so a response that fails to parse
                    // leaves it empty rather than holding the previous list.
                    channelCollector.setListType(1);

                    channelCollector.clear();

                    Type itvChannelListType = new TypeToken<StalkerResponse<ItvChannel>>() {}.getType();
                    StalkerResponse<ItvChannel> itvResponse = gson.fromJson(body, itvChannelListType);

                    if (itvResponse == null) {
                      LOG.log("Cannot parse stalker answer");
                    } else {
                      // A missing js page or data list ends the Optional chain quietly, leaving
                      // the collector cleared.
                      Optional.ofNullable(itvResponse)
                          .map((StalkerResponse<ItvChannel> response) -> response.js)
                          .map((StalkerResponse.Page<ItvChannel> page) -> page.data)
                          .ifPresent(
                              itvList -> {
                                b.b.j.a(itvList)
                                    .b(Schedulers.computation())
                                    .a(Schedulers.computation())
                                    .c(
                                        itvChannel -> {
                                          // An empty logo is treated like a missing one and
                                          // reaches addChannel as null; for example "12.png"
                                          // becomes "/stalker_portal/misc/logos/320/12.png", while
                                          // a name starting with http or / passes unchanged.
                                          String logo;
                                          if (itvChannel.logo != null
                                              && !itvChannel.logo.isEmpty()) {
                                            logo = itvChannel.logo;
                                          } else {
                                            logo = null;
                                          }
                                          // Relative logo names live under the portal's logo folder
                                          if (logo != null
                                              && !logo.startsWith("http")
                                              && !logo.startsWith("/")) {
                                            logo = "/stalker_portal/misc/logos/320/" + logo;
                                          }
                                          channelCollector.addChannel(
                                              itvChannel.id, itvChannel.name, logo);
                                        });
                              });
                    }

                    break;

                  case "?type=vod&action=get_ordered_list":
                    channelCollector.setListType(2);

                    channelCollector.clear();

                    Type vodChannelListType = new TypeToken<StalkerResponse<VodItem>>() {}.getType();
                    StalkerResponse<VodItem> vodResponse = gson.fromJson(body, vodChannelListType);

                    if (vodResponse == null) {
                      LOG.log("Cannot parse stalker answer");
                    } else {
                      try {
                        // A null js or data list throws here and is printed by the inner catch, so
                        // the break below still runs; peek does the adding and only runs because
                        // forEach pulls each item through.
                        Stream.of(vodResponse.js.data)
                            .peek(
                                vodChannel -> {
                                  // id is a boxed number narrowed with intValue; the screenshot
                                  // stands in for the logo when the logo is null or empty.
                                  channelCollector.addChannel(
                                      vodChannel.id.intValue(),
                                      vodChannel.name,
                                      vodChannel.logo != null && !vodChannel.logo.isEmpty()
                                          ? vodChannel.logo
                                          : vodChannel.screenshot);
                                })
                            .forEach(
                                vodChannel ->
                                    new StringBuilder("    ")
                                        .append(vodChannel.id)
                                        .append(" -> ")
                                        .append(vodChannel.name));
                      } catch (Exception e) {
                        e.printStackTrace();
                      }
                    }

                    break;

                  case "?type=stb&action=get_profile":
                    // A response without js throws a NullPointerException here, which the outer
                    // catch prints.
                    int stbCode =
                        gson.fromJson(body, ProfileResponse.class).js.status;
                    // Opens the login screen only for status 2 and only when the profile opts into
                    // the alternative Stalker auth dialog; deviceConfig.profile must hold a
                    // ProfileEntity for the cast to succeed.
                    if (stbCode == 2 && ((ProfileEntity) deviceConfig.profile).use_alt_stalker_auth_dialog) {
                      Intent intent = new Intent(context, StalkerLoginActivity.class);
                      intent.putExtra("url", url);
                      // The headers extra carries the request's headers serialized to JSON by a fresh
                      // Gson instance.
                      intent.putExtra(
                          "headers", new GsonBuilder().create().toJson(httpResponse.request().headers()));

                      context.startActivity(intent);
                    }
                }
              } catch (Exception e) {
                e.printStackTrace();
              }
            });
  }

  static {
    // Runs once when the class is loaded and adds to the allowedUrls collection inherited from the
    // base class; both switches compare against exactly these strings.
    allowedUrls.add("?type=itv&action=get_all_channels");
    allowedUrls.add("?type=itv&action=get_ordered_list");
    allowedUrls.add("?type=vod&action=get_ordered_list");
    allowedUrls.add("?type=stb&action=log&real_action=play");
    allowedUrls.add("?type=stb&action=get_profile");
  }
}
