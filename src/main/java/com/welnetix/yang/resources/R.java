package com.welnetix.yang.resources;

public final class R {
    public static final class layout {
        public static final int activity_lins=0x7f04001b;
        public static final int activity_new=0x7f04001c;
        public static final int activity_newtwo=0x7f04001d;
        public static final int activity_paly=0x7f04001e;
        public static final int activity_spl=0x7f04001f;
        public static final int activity_splash=0x7f040020;
        public static final int activity_spltwo=0x7f040021;
        public static final int activity_start=0x7f040022;
        public static final int activity_vipplay=0x7f040023;
        public static final int activity_wx_payentry=0x7f040024;
        public static final int activity_yinsi=0x7f040025;
        public static final int dialog_finsh=0x7f04002b;
        public static final int dialog_finshys=0x7f04002c;
        public static final int dialog_sos=0x7f04002d;
        public static final int dialog_ts=0x7f04002e;
        public static final int dl_pub_top=0x7f04002f;
    }
    public static final class mipmap {
        public static final int alipay=0x7f030000;
        public static final int circlex=0x7f030001;
        public static final int close_btn=0x7f030002;
        public static final int radio_btn_selx=0x7f030003;
        public static final int wechatpay=0x7f030004;
    }
    public static final class drawable {
        public static final int back_icon=0x7f020055;
        public static final int background_circle=0x7f020056;
        public static final int bg_beat=0x7f020057;
        public static final int btn_bg_selector_null=0x7f020058;
        public static final int ic_launcher=0x7f020075;
        public static final int moneyorderpay=0x7f02007f;
        public static final int text_view_border=0x7f02008a;
    }
    public static final class style {
        public static final int AnimBottom=0x7f0800ab;
        public static final int MyDialog=0x7f0800ed;
        public static final int MyDialogStyleBottom=0x7f0800ee;
    }
    public static final class anim {
        public static final int pop_push_bottom_in=0x7f05000a;
        public static final int pop_push_bottom_out=0x7f05000b;
    }
    public static final class color {
        public static final int bg_gray=0x7f0a000b;
        public static final int bg_yellow=0x7f0a000c;
        public static final int completely_transparent=0x7f0a002c;
        public static final int dl_bgcolor_base=0x7f0a0031;
        public static final int piontitle=0x7f0a0045;
        public static final int title_color=0x7f0a0058;
        public static final int translucent=0x7f0a005b;
        public static final int transparent=0x7f0a005c;
        public static final int white=0x7f0a005d;
    }
    public static final class dimen{
        public static final int my_drawablepadding_large=0x7f07006f;
        public static final int my_drawablepadding_normal=0x7f070070;
        public static final int my_padding_large=0x7f070071;
        public static final int my_padding_normal=0x7f070072;
        public static final int my_padding_small=0x7f070073;
        public static final int my_padding_xlarge=0x7f070074;
        public static final int my_padding_xsmall=0x7f070075;
        public static final int my_padding_xxlarge=0x7f070076;
    }
    public static final class id {
        public static final int app_logo=0x7f0b007c;
        public static final int back=0x7f0b0075;
        public static final int banner=0x7f0b007a;
        public static final int dialog_buttom_check_cancel_btn=0x7f0b0095;
        public static final int ib_alipay=0x7f0b0097;
        public static final int ib_weixin=0x7f0b0096;
        public static final int main_frame=0x7f0b0074;
        public static final int order_btu=0x7f0b0098;
        public static final int pub_top_scale=0x7f0b0099;
        public static final int pub_top_share=0x7f0b009b;
        public static final int pub_top_title=0x7f0b009a;
        public static final int textback=0x7f0b0077;
        public static final int thebtu=0x7f0b0082;
        public static final int title=0x7f0b000c;
        public static final int twobtu=0x7f0b0081;
        public static final int txfinsh=0x7f0b0094;
        public static final int txfinsh2=0x7f0b0093;
        public static final int weixin_result=0x7f0b0083;
        public static final int yisi=0x7f0b0092;
        public static final int container=0x7f0b0091;
        public static final int linerlay=0x7f0b007b;
        public static final int progressbar=0x7f0b0079;
        public static final int webview=0x7f0b0078;
        public static final int seback=0x7f0b0076;
        public static final int skip_view=0x7f0b007f;
        public static final int semester=0x7f0b0080;
        public static final int splash_container=0x7f0b007d;
        public static final int splash_holder=0x7f0b007e;
    }
    public static final class string {
    public static final int app_name=0x7f060040;
    public static final int click_to_skip=0x7f060041;
    public static final int xuke=0x7f060043;
    public static final int yisi=0x7f060044;
    public static final int yss=0x7f060045;
    }
}
