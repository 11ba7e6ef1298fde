/*
 * Reads a file through FileStreamSource, parses each emitted stream with YamlMapFunction and
 * checks that the parsed YamlConfig is both emitted and stored in the holder's sourceProvider
 * field. A missing file gives an empty stream that completes. A broken document gives an
 * IOException. In both cases the holder stays unset.
 */
package com.telvovia.stbemu.config.yaml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import io.reactivex.ObservableSource;
import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class YamlConfigTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit creates a fresh instance for each test, so every test starts with an empty holder
     * whose sourceProvider is null.
     */
    private final YamlSourceHolder holder = new YamlSourceHolder();

    private TestObserver<Object> load(File file) {
        // The function is given the holder, which is where a successful parse leaves its config.
        // Its result is flattened so those values reach the observer.
        YamlMapFunction parse = new YamlMapFunction(holder);
        return b.b.j.a(new FileStreamSource(file))
                .flatMap(stream -> (ObservableSource<?>) parse.apply(stream))
                .test();
    }

    @Test
    public void yamlFileBecomesConfigOnHolder() throws IOException {
        File file = tmp.newFile("settings.yaml");
        // Snake_case keys map onto fields of the same name: "5000" becomes an Integer and "true" a
        // Boolean.
        Files.write(file.toPath(), ("screen_orientation: reverse_landscape\n"
                + "controls_display_timeout: 5000\n"
                + "hide_navigation_bar: true\n").getBytes(StandardCharsets.UTF_8));

        TestObserver<Object> observer = load(file).assertValueCount(1).assertComplete();

        YamlConfig config = holder.sourceProvider;
        assertSame(config, observer.values().get(0));
        assertEquals("reverse_landscape", config.screen_orientation);
        assertEquals(Integer.valueOf(5000), config.controls_display_timeout);
        assertEquals(Boolean.TRUE, config.hide_navigation_bar);
    }

    @Test
    public void missingFileEmitsNothingAndCompletes() {
        load(new File(tmp.getRoot(), "none.yaml")).assertNoValues().assertComplete();
        assertNull(holder.sourceProvider);
    }

    @Test
    public void malformedYamlIsAnError() throws IOException {
        File file = tmp.newFile("broken.yaml");
        // The flow sequence opened by "[" is never closed, so parsing fails.
        Files.write(file.toPath(), "controls_display_timeout: [".getBytes(StandardCharsets.UTF_8));

        load(file).assertNoValues().assertError(IOException.class);
        assertNull(holder.sourceProvider);
    }
}
