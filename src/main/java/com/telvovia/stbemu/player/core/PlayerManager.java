/*
 * Keeps a table from player key to class and a single current player, starting with a plain
 * Player. selectPlayer() looks the key up, creates a new instance only when the class differs, and
 * swaps it in. Errors are published through a subject that getErrors() wraps.
 */
package com.telvovia.stbemu.player.core;

import android.content.Context;

import com.telvovia.stb.emu.anka.R;
import com.telvovia.stbemu.player.ExternalPlayer;

import java.util.HashMap;
import java.util.Map;

import b.b.j;
import timber.log.Timber;
import io.reactivex.subjects.PublishSubject;

/**
 * The players by key, and the one selected. Selecting another kind of player releases the current
 * one; failures go to getErrors() and keep the current player.
 */
public final class PlayerManager {

    private final Context context;
    private final Map<String, Class<? extends Player>> players = new HashMap<>();
    private final PublishSubject<Throwable> errors = PublishSubject.create();
    private Player currentPlayer = new Player();

    public PlayerManager(Context context) {
        this.context = context;
        // MainActivity registers the embedded players; the external one is always there.
        registerPlayer("external", R.string.external_player_name, ExternalPlayer.class);
    }

    /**
     * A second registration under the same key replaces the earlier class; the name resource is
     * only logged.
     */
    public void registerPlayer(String key, int nameRes, Class<? extends Player> playerClass) {
        Timber.d("Player '" + key + "': " + context.getString(nameRes));
        players.put(key, playerClass);
    }

    /**
     * The same kind of player is kept; another is created with its no-arg constructor.
     */
    public Player selectPlayer(String key) {
        Class<? extends Player> playerClass = players.get(key);

        // An unknown key is reported, and the current player is returned unchanged.
        if (playerClass == null) {
            errors.onNext(new IllegalArgumentException("No player '" + key + "'"));

        } else if (currentPlayer.getClass() != playerClass) {
            try {
                // The new player is built before the old one is released, so a failing constructor
                // leaves the current player working; newInstance() needs an accessible no-arg
                // constructor.
                Player player = playerClass.newInstance();
                currentPlayer.release();
                currentPlayer = player;

            } catch (Exception e) {
                Timber.e(e);
                errors.onNext(e);
            }
        }
        return currentPlayer;
    }

    public Player getCurrentPlayer() {
        return currentPlayer;
    }

    /**
     * Each call wraps the same subject; a PublishSubject delivers only to current subscribers, so
     * errors raised before subscribing are not seen.
     */
    public j<Throwable> getErrors() {
        return new j<>(errors);
    }
}
