// Stand-in for the LzLittleGame SDK's game callback: told of game taps and play time.
package com.lz.aiwan.littlegame.bean;

public interface IGamePlayCallback {
    void gamePlayTimeCallback(String gameID, String gameName, String gameType, int duration);

    void gameClickCallback(String gameID, String gameName);
}
