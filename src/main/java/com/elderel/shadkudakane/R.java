package com.elderel.shadkudakane;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int PagerTitleStrip=0x7f050003;
        public static final int color_background=0x7f050002;
        public static final int default_screen_bg=0x7f050005;
        public static final int light_gray_header_color=0x7f050008;
        public static final int rounded_container_bg=0x7f050006;
        public static final int rounded_container_border=0x7f050007;
        public static final int time_text=0x7f050004;
        public static final int title_background=0x7f050000;
        public static final int title_text=0x7f050001;
    }
    public static final class dimen {
        public static final int ButtonSize=0x7f060003;
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int btn_size=0x7f06000c;
        public static final int counterTextSize=0x7f060005;
        public static final int fading_edge_lenght=0x7f06000f;
        public static final int list_width=0x7f060007;
        public static final int margin=0x7f060014;
        public static final int name_font_size=0x7f06000a;
        public static final int numberTextSize=0x7f060004;
        public static final int ok_btn_hight=0x7f060010;
        public static final int ok_btn_width=0x7f060011;
        public static final int ok_text_size=0x7f060012;
        public static final int padding_button=0x7f060006;
        public static final int rate_btn_size=0x7f060013;
        public static final int relative1_height=0x7f060009;
        public static final int relative2_height=0x7f06000b;
        public static final int row_height=0x7f060008;
        public static final int seekBarHeightSize=0x7f060002;
        public static final int text_size=0x7f06000d;
        public static final int text_size_info=0x7f06000e;
    }
    public static final class drawable {
        public static final int a0=0x7f020000;
        public static final int a1=0x7f020001;
        public static final int a2=0x7f020002;
        public static final int a3=0x7f020003;
        public static final int a4=0x7f020004;
        public static final int a5=0x7f020005;
        public static final int a6=0x7f020006;
        public static final int a7=0x7f020007;
        public static final int a8=0x7f020008;
        public static final int a9=0x7f020009;
        public static final int apps=0x7f02000a;
        public static final int icon=0x7f02000b;
        public static final int info=0x7f02000c;
        public static final int info_icon=0x7f02000d;
        public static final int list=0x7f02000e;
        public static final int noti_icons_1=0x7f02000f;
        public static final int noti_icons_10=0x7f020010;
        public static final int noti_icons_2=0x7f020011;
        public static final int noti_icons_3=0x7f020012;
        public static final int noti_icons_4=0x7f020013;
        public static final int noti_icons_5=0x7f020014;
        public static final int noti_icons_6=0x7f020015;
        public static final int noti_icons_7=0x7f020016;
        public static final int noti_icons_8=0x7f020017;
        public static final int noti_icons_9=0x7f020018;
        public static final int pause=0x7f020019;
        public static final int play=0x7f02001a;
        public static final int progressbar=0x7f02001b;
        public static final int stop=0x7f02001c;
        public static final int thumb_drawable=0x7f02001d;
        public static final int video=0x7f02001e;
    }
    public static final class id {
        public static final int about=0x7f0a0005;
        public static final int ad=0x7f0a0004;
        public static final int apps=0x7f0a0007;
        public static final int banner=0x7f0a0016;
        public static final int buttons=0x7f0a000e;
        public static final int buttons11=0x7f0a0006;
        public static final int clickbanner_clickyab_holder=0x7f0a0000;
        public static final int clickyab=0x7f0a0002;
        public static final int custom_notification=0x7f0a0017;
        public static final int holder_clickyab=0x7f0a0001;
        public static final int image1=0x7f0a001b;
        public static final int imageButton1=0x7f0a0011;
        public static final int imageButton3=0x7f0a0012;
        public static final int info=0x7f0a000b;
        public static final int layout_ad=0x7f0a0003;
        public static final int list=0x7f0a0015;
        public static final int notification_image=0x7f0a0018;
        public static final int notification_text=0x7f0a001a;
        public static final int notification_title=0x7f0a0019;
        public static final int pager=0x7f0a000c;
        public static final int rate=0x7f0a000f;
        public static final int rate2=0x7f0a0014;
        public static final int seekBar1=0x7f0a000d;
        public static final int textView1=0x7f0a0010;
        public static final int textView111=0x7f0a0008;
        public static final int textView112=0x7f0a000a;
        public static final int textView2=0x7f0a0013;
        public static final int track_name=0x7f0a001c;
        public static final int video=0x7f0a0009;
    }
    public static final class layout {
        public static final int clickbanner_clickyab_holder=0x7f030000;
        public static final int info=0x7f030001;
        public static final int main1=0x7f030002;
        public static final int main_list=0x7f030003;
        public static final int noti_click=0x7f030004;
        public static final int swip_object=0x7f030005;
        public static final int track=0x7f030006;
    }
    public static final class menu {
        public static final int activity_main_actions=0x7f090000;
    }
    public static final class raw {
        public static final int a0=0x7f040000;
        public static final int a1=0x7f040001;
        public static final int a2=0x7f040002;
        public static final int a3=0x7f040003;
        public static final int a4=0x7f040004;
        public static final int a5=0x7f040005;
        public static final int a6=0x7f040006;
        public static final int a7=0x7f040007;
        public static final int a8=0x7f040008;
        public static final int a9=0x7f040009;
        public static final int temp=0x7f04000a;
    }
    public static final class string {
        public static final int agree_vote=0x7f070005;
        public static final int app_name=0x7f070000;
        public static final int developer_id=0x7f070008;
        public static final int dontagree_exit=0x7f070006;
        public static final int help=0x7f070002;
        public static final int inital_Time=0x7f070001;
        public static final int other=0x7f070003;
        public static final int rating_market=0x7f070007;
        public static final int vote_request=0x7f070004;
        public static final int webservice_chooser=0x7f070009;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int MyActionButtonOverflow=0x7f080002;
        public static final int MyTheme=0x7f080001;
    }
}
