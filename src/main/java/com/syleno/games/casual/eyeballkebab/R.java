package com.syleno.games.casual.eyeballkebab;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ads_dummy=0x7f020000;
        public static final int ek_btn_exit=0x7f020001;
        public static final int ek_btn_help=0x7f020002;
        public static final int ek_btn_moreapps=0x7f020003;
        public static final int ek_btn_play=0x7f020004;
        public static final int ek_ic=0x7f020005;
        public static final int ek_screen=0x7f020006;
        public static final int ek_title=0x7f020007;
        public static final int ic_menu_help=0x7f020008;
        public static final int ic_menu_notifications=0x7f020009;
        public static final int icon=0x7f02000a;
    }
    public static final class id {
        public static final int exitButton=0x7f050008;
        public static final int gameViewId=0x7f050000;
        public static final int helpButton=0x7f050007;
        public static final int imageView1=0x7f050004;
        public static final int imageView2=0x7f050002;
        public static final int imageView3=0x7f050003;
        public static final int moreAppsButon=0x7f050006;
        public static final int playButton=0x7f050005;
        public static final int progressBar1=0x7f050001;
    }
    public static final class layout {
        public static final int main_layout=0x7f030000;
        public static final int main_menu_layout=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int close_btn_text=0x7f040007;
        public static final int fdbk_close=0x7f04000c;
        public static final int fdbk_exception=0x7f04000e;
        public static final int fdbk_msg=0x7f040009;
        public static final int fdbk_neg=0x7f04000d;
        public static final int fdbk_pos=0x7f04000a;
        public static final int fdbk_send=0x7f04000b;
        public static final int fdbk_title=0x7f040008;
        public static final int gameover_button=0x7f040006;
        public static final int hello=0x7f040000;
        public static final int help_msg=0x7f040010;
        public static final int help_title=0x7f04000f;
        public static final int instructions_msg=0x7f040003;
        public static final int instructions_title=0x7f040002;
        public static final int more_apps_button=0x7f040004;
        public static final int pause_button=0x7f040005;
    }
}
