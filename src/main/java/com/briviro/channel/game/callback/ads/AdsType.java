/*
 * Holds a mutable integer ad-type id, which listener callbacks receive, and maps that id to a
 * display name.
 */
package com.briviro.channel.game.callback.ads;

/**
 * AdsType
 * 广告类型
 */
public class AdsType {

    /**
     * Defaults to 0, which getAdsTypeName treats as unknown.
     */
    private int adsTypeID;

    /**
     * 类型ID获取
     * @return
     */
    public int getAdsTypeID() {
        return adsTypeID;
    }

    /**
     * 类型ID设置
     */
    public void setAdsTypeID(int adsTypeID) {
        this.adsTypeID = adsTypeID;
    }

    /**
     * 类型Name获取
     * @return
     */
    public String getAdsTypeName() {
        String adsName = "";
        // Ids outside 1 to 7, including the unset default 0, match no case and return an empty
        // string.
        switch (adsTypeID){
            case 1:{
                adsName = "横幅";
                break;
            }
            case 2:{
                adsName = "插屏";
                break;
            }
            case 3:{
               adsName = "全屏";
                break;
            }
            case 4:{
               adsName = "激励";
                break;
            }
            case 5:{
                adsName = "闪屏";
                break;
            }case 6:{
                adsName = "其他1";
                break;
            }
            case 7:{
                adsName = "其他2";
                break;
            }
        }

        return adsName;
    }
}
