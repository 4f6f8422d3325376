// Stand-in for the LzLittleGame SDK's list callback: told whether the game list view was added.
package com.lz.aiwan.littlegame.bean;

public interface IAddGameListCallBack {
    void onSuccess();

    void onFailure(int code, String msg);
}
