package com.briviro.channel.game.privacy.bean;

/**
 * 合规链接配置
 */
public class FairConfig {
    //隐私协议弹窗链接
    protected String privacy_popup;
    //隐私清单（服务）协议链接
    protected String privacy_agreement;
    //用户协议链接
    protected String user_agreement;
}
