/*
 * Binds a preference screen to entity fields by reflection. onCreate() picks the entities and the
 * XML, then, for each preference, finds the public field named by its key, shows its value and
 * listens for changes. onPreferenceChange() converts the new value, writes it into the entity that
 * declares the field, and saves that entity through the store.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.database.ProfileEntity;
import com.telvovia.stbemu.injection.Injector;
import com.telvovia.stbemu.settings.SettingsManager;

import java.lang.reflect.Field;
import timber.log.Timber;

/**
 * Edits stored settings: each preference's key names the field it shows and changes. Without
 * arguments these are the app settings and the update schedule; with PROFILE_ID, that profile.
 */
public final class CommonSettingsFragment extends PreferenceFragment
        implements Preference.OnPreferenceChangeListener {
    public static final String PROFILE_ID = "profile_id";

    /**
     * Searched in order: a key found in an earlier entity's class is never looked up in a later
     * one.
     */
    private Object[] entities;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments() is null when the fragment was created without arguments.
        if (arguments != null && arguments.containsKey(PROFILE_ID)) {
            entities = new Object[]{Injector.component.store.findById(ProfileEntity.class,
                    arguments.getLong(PROFILE_ID))};
            addPreferencesFromResource(R.xml.profile_settings);
        } else {
            entities = new Object[]{SettingsManager.getSettings(), SettingsManager.getUpdateSettings()};
            addPreferencesFromResource(R.xml.common_settings);
        }
        PreferenceScreen screen = getPreferenceScreen();
        // Only the screen's direct children are bound; anything that is not a checkbox must be an
        // EditTextPreference, or the cast fails.
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            // Not persistent, so nothing is written to SharedPreferences; the entity is the only
            // store.
            preference.setPersistent(false);
            preference.setOnPreferenceChangeListener(this);
            Object value = read(preference.getKey());
            // A checkbox's field must hold a non-null Boolean for the unboxing to work.
            if (preference instanceof CheckBoxPreference) {
                ((CheckBoxPreference) preference).setChecked((Boolean) value);
            } else {
                ((EditTextPreference) preference).setText(value == null ? "" : value.toString());
            }
        }
    }

    private Object read(String key) {
        Field field = field(key);
        try {
            // entityWith() picks the instance to read from: the entity whose class declares the
            // field.
            return field.get(entityWith(field));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the new value in its entity; a number that does not parse is refused. */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Field field = field(preference.getKey());
        Object entity = entityWith(field);
        Class<?> type = field.getType();
        try {
            // Int fields get the text parsed, so "30" becomes 30 and "abc" is refused; other
            // fields get the preference's value as it is.
            field.set(entity, type == int.class || type == Integer.class
                    ? Integer.valueOf(newValue.toString()) : newValue);
        } catch (IllegalAccessException | NumberFormatException e) {
            Timber.e(e);
            // Returning false rejects the change, so the preference keeps showing the old value.
            return false;
        }
        // The whole entity is saved, not only the changed field.
        Injector.component.store.save(entity);
        return true;
    }

    private Field field(String key) {
        for (Object entity : entities) {
            try {
                // getField finds public fields only, inherited ones included.
                return entity.getClass().getField(key);
            } catch (NoSuchFieldException e) {
                // in the next entity
            }
        }
        throw new IllegalArgumentException("No setting " + key);
    }

    private Object entityWith(Field field) {
        for (Object entity : entities) {
            if (field.getDeclaringClass() == entity.getClass()) {
                return entity;
            }
        }
        return null;
    }
}
