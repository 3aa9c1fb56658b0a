/* Stand-in for the Evvolin SDK's EvvolinConstants: the shared config and player flags. */
package com.evvolin.constants;

import com.evvolin.model.ChannelModel;

import java.util.HashMap;

public final class EvvolinConstants {
    public static HashMap<String, ChannelModel> newChannelMap = new HashMap<>();
    public static boolean isConfigReadingCompleted;
    public static boolean isPlayerReleased;

    private EvvolinConstants() {
    }
}
