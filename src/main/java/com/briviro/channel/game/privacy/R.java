package com.briviro.channel.game.privacy;

public final class R {
    private R() {
    }
    public static final class drawable {

        private drawable() {}

        public static final int briviro_privacy_bar = 2131165838;
        public static final int briviro_privacy_bar_wan = 2131165839;
    }
    public static final class id {

        private id() {}

        public static final int briviro_progress_bar = 2131297160;
        public static final int briviro_progress_bar_wan = 2131297161;
        public static final int tv_agree_hp = 2131298096;
        public static final int tv_agree_sp = 2131298097;
        public static final int tv_cancel_hp = 2131298103;
        public static final int tv_cancel_sp = 2131298104;
        public static final int tv_cancel_wan_hp = 2131298105;
        public static final int tv_cancel_wan_sp = 2131298106;
        public static final int tv_content_hp = 2131298107;
        public static final int tv_content_sp = 2131298108;
        public static final int tv_content_wan_hp = 2131298109;
        public static final int tv_content_wan_sp = 2131298110;
        public static final int tv_title_wan_hp = 2131298116;
        public static final int tv_title_wan_sp = 2131298117;
        public static final int view_1 = 2131298121;
        public static final int view_2 = 2131298122;
    }

    public static final class layout {

        private layout() {}

        public static final int dialog_initmate_hp = 2131493116;
        public static final int dialog_initmate_sp = 2131493117;
        public static final int dialog_initmate_wan_hp = 2131493118;
        public static final int dialog_initmate_wan_sp = 2131493119;
        public static final int fair_privacy_style = 2131493120;
        public static final int fair_privacy_style_wan = 2131493121;
    }
    public static final class xml {

        private xml() {
        }

        public static final int fair_privacy_network_config = 2132017156;
    }
}
