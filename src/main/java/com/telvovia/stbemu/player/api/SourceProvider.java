/*
 * Supplies sources through getSources; LiveSource and SourceSize, which adds width, height and
 * density, both extend SourceBase.
 */
package com.telvovia.stbemu.player.api;

public interface SourceProvider {

    b.b.j<SourceBase> getSources();

    interface SourceBase {}

    interface LiveSource extends SourceBase {}

    interface SourceSize extends SourceBase {
        int getWidth();

        int getHeight();

        int getDensity();
    }
}
