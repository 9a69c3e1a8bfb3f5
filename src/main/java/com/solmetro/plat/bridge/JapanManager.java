package com.solmetro.plat.bridge;

import com.solmetro.plat.bridge.utils.ConfigData;

public class JapanManager {

    /**
     * 初始化玩家在平台上注册的游戏ID,平台公共参数，以及服务器地址
     * 
     * @param consumer_key
     * @param consumer_secrt
     * @param gameId
     * @param worldId
     * @param url 服务器地址
     * @param iosIsSandbox
     */
    public static void init(String consumer_key, String consumer_secrt, int gameId, int worldId, String url,boolean iosIsSandbox) {
        ConfigData.CONSUMER_KEY = consumer_key;
        ConfigData.CONSUMER_SECRET = consumer_secrt;
        ConfigData.GAME_ID = gameId;
        ConfigData.WORLD_ID = worldId;
        ConfigData.BASEURL = url;
        ConfigData.iosIsSandbox = iosIsSandbox;
        ConfigData.reset();
    }
}
