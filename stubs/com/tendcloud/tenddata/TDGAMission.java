/*
 * Stand-in for the TalkingData game analytics SDK's missions (an outside analytics service):
 * records each begin, completion and failure through TalkingDataGA.
 */
package com.tendcloud.tenddata;

public class TDGAMission {

    public static void onBegin(String missionId) {
        TalkingDataGA.record("mission begin " + missionId);
    }

    public static void onCompleted(String missionId) {
        TalkingDataGA.record("mission completed " + missionId);
    }

    public static void onFailed(String missionId, String cause) {
        TalkingDataGA.record("mission failed " + missionId + " cause=" + cause);
    }
}
