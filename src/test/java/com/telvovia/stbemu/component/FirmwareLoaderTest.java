/*
 * Checks how FirmwareLoader turns a profile's stb_model and firmware name into a firmware object,
 * a file system and a session. It also checks how an AppComponent built around that loader injects
 * those objects into the SessionHost, UiState, FirmwareRequest and AppEvent passed to its setters.
 * A static block registers a "MAG254" helper with two entries before any test runs. load() writes
 * the model and firmware name into the shared settings profile and builds a loader from it.
 * Identity asserts then prove the same instances are passed on, not copies.
 */
package com.telvovia.stbemu.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telvovia.stbemu.app.AppEvent;
import com.telvovia.stbemu.app.UiState;
import com.telvovia.stbemu.core.model.DeviceConfig;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.emulator.SessionHost;
import com.telvovia.stbemu.emulator.firmware.FirmwareRegistry;
import com.telvovia.stbemu.emulator.firmware.base.FirmwareRequest;
import com.telvovia.stbemu.emulator.firmware.impl.BaseFirmware;
import com.telvovia.stbemu.emulator.firmware.impl.standard.DefaultFirmware;
import com.telvovia.stbemu.player.api.SourceProvider;
import com.telvovia.stbemu.player.api.firmware.FirmwareEntry;
import com.telvovia.stbemu.player.api.firmware.FirmwareHelper;
import com.telvovia.stbemu.settings.SettingsManager;
import com.telvovia.stbemu.store.EntityStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirmwareLoaderTest {
    /**
     * Public, with an implicit public no-argument constructor; the first test shows the loader
     * builds an instance of it for the "custom" name.
     */
    public static class CustomFirmware extends BaseFirmware {
    }

    /**
     * Has only a private constructor. The second test shows that loading this entry leaves the
     * firmware, file system and session all null.
     */
    static final class HiddenFirmware extends BaseFirmware {
        private HiddenFirmware() {
        }
    }

    static {
        // Registered once when the class loads, so every test sees "custom" and "hidden" under
        // "MAG254". Any other model, as the second test shows, yields DefaultFirmware.
        Map<String, FirmwareEntry> firmwares = new HashMap<>();
        firmwares.put("custom", new FirmwareEntry(CustomFirmware.class));
        firmwares.put("hidden", new FirmwareEntry(HiddenFirmware.class));
        FirmwareRegistry.register(new FirmwareHelper("MAG254", firmwares));
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The activity is built but not created; it is only passed through and compared by identity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final EntityStore store = new EntityStore(RuntimeEnvironment.getApplication());
    /**
     * Returns null; only the identity of this provider is checked, in the request after injection.
     */
    private final SourceProvider portal = () -> null;

    private FirmwareLoader load(String model, String firmware) {
        // The shared profile object is changed and handed to the loader, so it is the instance the
        // firmware's config must hold. Each call overwrites the values of the previous one.
        ProfileEntity profile = SettingsManager.getInstance().profile;
        profile.stb_model = model;
        profile.firmware = firmware;
        return new FirmwareLoader(activity, SettingsManager.getSettings(), profile,
                new DeviceConfig(model), store, null, null, portal, null, null, null, null);
    }

    @Test
    public void profileFirmwareIsBuiltWithFileSystemAndSessionAndComponentInjects() throws Exception {
        FirmwareLoader loader = load("MAG254", "custom");

        // The field named vfsManager holds the built firmware, and loader.database holds the
        // profile passed in.
        BaseFirmware firmware = loader.vfsManager;
        assertEquals(CustomFirmware.class, firmware.getClass());
        assertSame(loader.database, firmware.config.profile);
        assertTrue(loader.fileSystem.hasProvider("smb") && loader.fileSystem.hasProvider("file"));
        // A one-entry archive whose "boot.txt" holds "ok"; setSize(2) must match the two bytes
        // written.
        File archive = tmp.newFile("fw.tar.gz");
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(
                new GzipCompressorOutputStream(new FileOutputStream(archive)))) {
            TarArchiveEntry entry = new TarArchiveEntry("boot.txt");
            entry.setSize(2);
            tar.putArchiveEntry(entry);
            tar.write("ok".getBytes());
            tar.closeArchiveEntry();
        }
        // The "tgz:" URL with "!/" names a file inside the archive. Reading "ok" through it shows
        // the loader's file system can read through both gzip and tar.
        try (InputStream in = loader.fileSystem
                .resolveFile("tgz:file://" + archive.getAbsolutePath() + "!/boot.txt")
                .getContent().getInputStream()) {
            assertEquals("ok", new String(in.readAllBytes()));
        }
        assertSame(activity, loader.session.activity);
        assertSame(firmware, loader.session.firmware);

        // A component built directly around the loader. Each setter below fills the given object
        // from the loader's firmware, profile, session, file system, portal and store.
        AppComponent.Builder builder = AppComponent.builder();
        builder.activityContext = loader;
        AppComponent component = new AppComponent(builder, (byte) 0);
        SessionHost host = new SessionHost();
        component.setSession(host);
        UiState uiState = new UiState();
        component.setUiState(uiState);
        FirmwareRequest request = new FirmwareRequest();
        component.setRequest(request);
        AppEvent event = new AppEvent();
        component.setEvent(event);
        assertSame(loader.session, host.firmwareService);
        assertSame(loader.fileSystem, host.fileSystem);
        assertEquals(2, host.devices.size());
        assertSame(firmware, uiState.firmware);
        assertSame(loader.database, uiState.profile);
        assertSame(loader.session, request.session);
        assertSame(portal, request.sourceProvider);
        assertSame(store, event.store);
    }

    @Test
    public void unknownModelUsesDefaultHelperAndHiddenConstructorYieldsNoSession() {
        // "XYZ" has no registered helper, so DefaultFirmware is built even though "custom" was
        // asked for. A session and the "tgz" provider still exist.
        FirmwareLoader unknown = load("XYZ", "custom");
        assertEquals(DefaultFirmware.class, unknown.vfsManager.getClass());
        assertSame(unknown.database, unknown.vfsManager.config.profile);
        assertTrue(unknown.session != null && unknown.fileSystem.hasProvider("tgz"));

        // The private constructor leaves all three fields null, and no exception escapes load().
        FirmwareLoader hidden = load("MAG254", "hidden");
        assertNull(hidden.vfsManager);
        assertNull(hidden.fileSystem);
        assertNull(hidden.session);
    }
}
