/*
 * Callback that receives a terminal id and a track id together, as two longs.
 */
package com.dalratix.xjy.utils;

public interface TerminalIdAndTrackIdListener {
    void onCompleted(long terminalId, long trackId);
}
